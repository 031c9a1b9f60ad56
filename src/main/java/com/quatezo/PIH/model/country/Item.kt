/*
 * One country entry read from Countries.items, with code, country and meaning left null when the
 * JSON omits them.
 */
package com.quatezo.PIH.model.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item {
    @SerializedName("code")
    @Expose
    var code: String? = null
    @SerializedName("country")
    @Expose
    var country: String? = null
    @SerializedName("meaning")
    @Expose
    var meaning: String? = null

}
