/*
 * Wraps the LeaveSummary list that Gson reads from the leavesummary key.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveHistory {
    @SerializedName("leavesummary")
    @Expose
    var leavesummary: List<LeaveSummary>? = null

}
