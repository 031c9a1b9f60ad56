/*
 * Carries an itemkey and notifid pair, with notifid held as a String, unlike the Int notification
 * ids in NHistory.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReadNotification {

    @SerializedName("itemkey")
    @Expose
    var itemkey: String? = null
    @SerializedName("notifid")
    @Expose
    var notifyid: String? = null

}
