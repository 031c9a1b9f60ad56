/*
 * Leave history row mapped by Gson from upper-case keys, holding a smaller subset of the fields
 * that LeaveReview carries.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveSummary {
    @SerializedName("TRX_ID")
    @Expose
    var trxid: Int? = 0

    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null

    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null

    @SerializedName("ABSENCE_CATEGORY")
    @Expose
    var absencecategory: String? = null

    @SerializedName("ABSENCE_TYPE")
    @Expose
    var absencetype: String? = null

    @SerializedName("APPROVAL_STATUS")
    @Expose
    var approvalstatus: String? = null

    @SerializedName("ABSENCE_DAYS")
    @Expose
    var absencedays: Int? = null

}
