/*
 * Maps one worklist notification row from JSON via Gson, keyed by uppercase names, covering leave
 * dates and type, requester and approver, status and an approval history list.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkListDetail {
    @SerializedName("APPROVER_USER_NAME")
    @Expose
    var approverusername: String? = null

    /**
     * Non-null Int fields such as days and the ids read 0 when the key is missing, unlike the
     * String? fields, which stay null.
     */
    @SerializedName("DAYS")
    @Expose
    var days: Int = 0

    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null

    @SerializedName("ITEM_KEY")
    @Expose
    var itemkey: Int = 0

    @SerializedName("LEAVE_TYPE")
    @Expose
    var leavetype: String? = null

    @SerializedName("MESSAGE_NAME")
    @Expose
    var messagename: String? = null

    @SerializedName("NOTIFICATION_ID")
    @Expose
    var notificationid: Int = 0

    @SerializedName("REASON")
    @Expose
    var reason: String? = null

    @SerializedName("RECIPIENT_ROLE")
    @Expose
    var recipientrole: String? = null

    @SerializedName("REQUESTOR_USER_NAME")
    @Expose
    var requestorusername: String? = null

    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("SUBJECT")
    @Expose
    var subject: String? = null

    @SerializedName("TO_USER")
    @Expose
    var touser: String? = null

    @SerializedName("TRANSACTION_DATE")
    @Expose
    var transactiondate: String? = null

    /**
     * Ids are read as Int, so a JSON value past Int range or with a fraction makes Gson throw
     * while parsing.
     */
    @SerializedName("TRANSACTION_ID")
    @Expose
    var transactionid: Int = 0

    @SerializedName("USER_NAME")
    @Expose
    var username: String? = null

    @SerializedName("ACTION")
    @Expose
    var action: String? = null

    @SerializedName("REQUEST_NAME")
    @Expose
    var requestname: String? = null

    @SerializedName("PROCESS_NAME")
    @Expose
    var processname: String? = null

    /**
     * The key must match the JSON text exactly, so the property name follows it; the list stays
     * null when the key is absent.
     */
    @SerializedName("Approval_x005F_x0020_History")
    @Expose
    var approvalX005FX0020History: List<ApprovalX005FX0020History>? = null
}
