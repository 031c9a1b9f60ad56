/*
 * Wraps the LeaveReview list that Gson reads from the Leave Review key.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveApprove {
    @SerializedName("Leave Review")
    @Expose
    var leaveReview: List<LeaveReview>? = null

}
