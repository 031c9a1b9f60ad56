/*
 * Approver entry nested in LeaveReview as a list, carrying a name, a numeric order number and a
 * category, all nullable.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApproverX005FX0020Name {
    @SerializedName("NAME")
    @Expose
    var name: String? = null

    @SerializedName("APPROVER_ORDER_NUMBER")
    @Expose
    var approverordernumber: Int? = null

    @SerializedName("APPROVER_CATEGORY")
    @Expose
    var approvercategory: String? = null

}
