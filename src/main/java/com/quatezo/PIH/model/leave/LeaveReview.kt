/*
 * One reviewable leave transaction mapped by Gson from upper-case keys. It combines the request
 * details, the approval status, an attachment name, the replacement person and a nested approver
 * list. Every field is nullable and stays null when its key is absent, so readers must null-check
 * before use.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveReview {
    @SerializedName("TRANSACTION_ID")
    @Expose
    var transactionid: Int? = null

    @SerializedName("REPLACE_PERSON_NAME")
    @Expose
    var replacepersonname: String? = null

    @SerializedName("REPLACE_PERSON_ID")
    @Expose
    var replacepersonid: Int? = null

    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null

    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null

    /**
     * Because this is an Int, a whole value such as 3 parses, but a fractional one such as 1.5
     * makes Gson throw rather than round.
     */
    @SerializedName("ABSENCE_DAYS")
    @Expose
    var absencedays: Int? = null

    @SerializedName("ABSENCE_CATEGORY")
    @Expose
    var absencecategory: String? = null

    @SerializedName("ABSENCE_TYPE")
    @Expose
    var absencetype: String? = null

    @SerializedName("APPROVAL_STATUS")
    @Expose
    var approvalstatus: String? = null

    @SerializedName("COMMENTS")
    @Expose
    var comments: String? = null

    @SerializedName("ATTACHMENT_NAME")
    @Expose
    var attachmentname: String? = null

    @SerializedName("ABSENCE_ATTENDANCE_ID")
    @Expose
    var absenceattendanceid: Int? = null

    @SerializedName("Approver_x005F_x0020_Name")
    @Expose
    var approverX005FX0020Name: List<ApproverX005FX0020Name>?  = null

    @SerializedName("ABSENCE_ATTENDANCE_TYPE_ID")
    @Expose
    var absenceattendancetypeid: Int? = null

    @SerializedName("CONFIRM_ICON")
    @Expose
    var confirmicon: String? = null

    @SerializedName("CANCEL_ICON")
    @Expose
    var cancelicon: String? = null


    @SerializedName("UPDATE_ICON")
    @Expose
    var updateicon: String? = null
}
