/*
 * Gson model carrying one optional quote string, null until deserialized.
 */
package com.quatezo.PIH.model.quote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Quote {
    @SerializedName("quote")
    @Expose
    var quote: String? = null
    
   
}
