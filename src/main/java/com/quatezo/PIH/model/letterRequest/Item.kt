/*
 * Pairs a lookup code with its meaning as Gson reads them; both fields stay mutable.
 */
package com.quatezo.PIH.model.letterRequest

import com.google.gson.annotations.SerializedName

data class Item(

    @SerializedName("lookup_code")
    var lookupCode: String? = "",
    @SerializedName("meaning")
    var meaning: String? = "",
)
