/*
 * Wraps the WorklistDetail JSON array; the list stays null if the key is absent.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkListDSummary {
    @SerializedName("WorklistDetail")
    @Expose
    var worklistDetail: List<WorkListDetail>? = null

}
