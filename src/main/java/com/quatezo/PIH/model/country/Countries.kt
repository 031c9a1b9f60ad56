/*
 * Models one page of country data: the list of items plus $ref wrappers held in first, next and
 * prev, each null when absent from the JSON.
 */
package com.quatezo.PIH.model.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Countries {
    @SerializedName("first")
    @Expose
    var first: First? = null
    @SerializedName("items")
    @Expose
    var items: List<Item>? = null
    @SerializedName("next")
    @Expose
    var next: Next? = null
    @SerializedName("prev")
    @Expose
    var prev: Prev? = null

}
