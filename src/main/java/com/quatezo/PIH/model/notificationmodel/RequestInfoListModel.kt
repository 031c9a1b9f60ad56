/*
 * Holds request entries under "items"; Gson fills the untyped "first" with a map, list, string,
 * Double or null.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RequestInfoListModel(
    @Expose
    @SerializedName("items")
    var items: ArrayList<RequestInfoItem> = arrayListOf(),
    @Expose
    @SerializedName("first")
    var first: Any? = null,
)
