/*
 * Wraps the Worklist array of Worklist entries, which stays null when the key is absent.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationList {

    @SerializedName("Worklist")
    @Expose
    var worklist: List<Worklist>? = null

}
