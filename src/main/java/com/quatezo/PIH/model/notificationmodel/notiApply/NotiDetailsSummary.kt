/*
 * Wraps the notification list that a response sends under either the "worklist" or the
 * "WorklistDetail" key.
 */
package com.quatezo.PIH.model.notificationmodel.notiApply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class NotiDetailsSummary {

    @SerializedName(value = "worklist", alternate = ["WorklistDetail"])
    @Expose
    public var worklist: List<NotiDetails>? = null

}
