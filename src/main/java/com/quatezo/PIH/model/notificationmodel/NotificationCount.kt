/*
 * Wraps an items array, where each Item carries one nullable count.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationCount {

    @SerializedName("items")
    @Expose
    var items: List<Item>? = null

}
