/*
 * Wraps the items list read by Gson, defaulting to an empty java.util.ArrayList.
 */
package com.quatezo.PIH.model.letterRequest

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchData(

    @SerializedName("items")
    val items: List<Item>? = ArrayList()
)
