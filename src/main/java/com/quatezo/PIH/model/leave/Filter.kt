/*
 * Filter criteria whose start and end are java.util.Date values, so Gson reads and writes them
 * through its configured or default date format, while type and status stay plain strings.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

class Filter {
    @SerializedName("startDate")
    @Expose
    var startDate: Date? = null

    @SerializedName("endDate")
    @Expose
    var endDate: Date? = null

    @SerializedName("leaveType")
    @Expose
    var leaveType: String? = null

    @SerializedName("approvalStatus")
    @Expose
    var approvalStatus: String? = null
}
