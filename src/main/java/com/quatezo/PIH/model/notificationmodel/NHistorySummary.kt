/*
 * Wraps a Worklist array as NHistory rows, the same key NotificationList reads into Worklist.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NHistorySummary {

    @SerializedName("Worklist")
    @Expose
    var historylist: List<NHistory>? = null

}
