/*
 * Holds one workflow notification as Gson maps it from a JSON object whose keys are the upper-case
 * names in the annotations. Text and date values stay as nullable strings with no parsing. Counts
 * and ids default to zero, and MOBILE_UPDATE and the approval history arrive as nested lists of
 * their own model types. Nothing here validates or links fields; readers decide which of the many
 * optional keys a given message type fills.
 */
package com.quatezo.PIH.model.notificationmodel.notiApply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quatezo.PIH.model.notificationmodel.ApprovalX005FX0020History

/**
 * The implicit no-argument constructor lets Gson run the initializers below, so any key missing
 * from the JSON keeps the default declared here rather than being left unset.
 */
public class NotiDetails {


    @SerializedName("ACTION")
    @Expose
    public var action: String? = null

    @SerializedName("ACTUAL_TERMINATION_DATE")
    @Expose
    public var actualTerminationDate: String? = null

    @SerializedName("APPROVER_USER_NAME")
    @Expose
    public var approverusername: String? = null

    @SerializedName("ATTACHMENT_NAME")
    @Expose
    public var attachmentname: String? = null

    @SerializedName("ATTRIBUTE1")
    @Expose
    public var attribute1: String? = null

    /**
     * Gson skips a JSON null for a primitive Int field, so a missing DAYS key, an explicit null
     * and a real zero all leave 0 and cannot be told apart here.
     */
    @SerializedName("DAYS")
    @Expose
    public var days: Int = 0

    @SerializedName("DEPATURE_DATE")
    @Expose
    public var depaturedate: String? = null

    /**
     * Stored as a single-precision Float, so a balance such as 2.5 is exact but long decimals are
     * rounded to about seven significant digits.
     */
    @SerializedName("ENT_BAL")
    @Expose
    public var entbal: Float = 0f

    @SerializedName("FROM_DATE")
    @Expose
    public var fromdate: String? = null

    @SerializedName("FROM_USER")
    @Expose
    public var fromuser: String? = null

    @SerializedName("ITEM_KEY")
    @Expose
    public var itemkey: Int = 0

    @SerializedName("LEAVE_TYPE")
    @Expose
    public var leavetype: String? = null

    @SerializedName("LEAVING_REASON")
    @Expose
    public var leavingReason: String? = null

    @SerializedName("MESSAGE_NAME")
    @Expose
    public var messagename: String? = null

    @SerializedName("MESSAGE_TYPE")
    @Expose
    public var messageType: String? = null


    /**
     * Null when the key is absent and an empty list when the JSON holds [], so callers must handle
     * both cases before iterating.
     */
    @SerializedName("MOBILE_UPDATE")
    @Expose
    public var mobileUpdate: List<MobileUpdate>? = null

    @SerializedName("NOTIFICATION_ID")
    @Expose
    public var notificationid: Int = 0

    /**
     * Unlike the Int ids above, this field is nullable, so an absent or null PEI_INFORMATION1
     * stays null instead of collapsing to 0.
     */
    @SerializedName("PEI_INFORMATION1")
    @Expose
    public var peiinformation1: Int? = null

    @SerializedName("PROCESS_NAME")
    @Expose
    public var processname: String? = null

    @SerializedName("REASON")
    @Expose
    public var reason: String? = null

    @SerializedName("RECIPIENT_ROLE")
    @Expose
    public var recipientrolE: String? = null

    @SerializedName("REP_PERSON")
    @Expose
    public var repperson: String? = null

    @SerializedName("REQUEST_NAME")
    @Expose
    public var requestname: String? = null

    @SerializedName("REQUESTED_DATE")
    @Expose
    public var requesteddate: String? = null

    @SerializedName("REQUESTOR_USER_NAME")
    @Expose
    public var requestorusernamE: String? = null

    @SerializedName("SECTION_DISPLAY_NAME")
    @Expose
    public var sectiondisplayname: String? = null

    @SerializedName("SEGMENT2_MEANING")
    val segment2Meaning: String? = ""

    @SerializedName("SEGMENT3_MEANING")
    val segment3Meaning: String? = ""

    @SerializedName("SEGMENT4_MEANING")
    val segment4Meaning: String? = ""

    @SerializedName("SEGMENT5_MEANING")
    val segment5Meaning: String? = ""

    @SerializedName("SEGMENT1")
    @Expose
    public var segment1: String? = null

    @SerializedName("SEGMENT9_MEANING")
    val segment9Meaning: String? = ""

    @SerializedName("SEGMENT10")
    @Expose
    public var segment10: String? = null

    @SerializedName("SEGMENT2")
    @Expose
    public var segment2: String? = null

    @SerializedName("SEGMENT3")
    @Expose
    public var segment3: String? = null

    @SerializedName("SEGMENT4")
    @Expose
    public var segment4: String? = null

    @SerializedName("SEGMENT5")
    @Expose
    public var segment5: String? = null

    @SerializedName("SEGMENT6")
    @Expose
    public var segment6: String? = null

    @SerializedName("SEGMENT7")
    @Expose
    public var segment7: String? = null

    @SerializedName("SEGMENT8")
    @Expose
    public var segment8: String? = null

    @SerializedName("SEGMENT9")
    @Expose
    public var segment9: String? = null

    @SerializedName("START_DATE")
    @Expose
    public var startdate: String? = null

    @SerializedName("STATUS")
    @Expose
    public var status: String? = null

    @SerializedName("SUBJECT")
    @Expose
    public var subject: String? = null

    @SerializedName("TO_DATE")
    @Expose
    public var todate: String? = null

    @SerializedName("TO_USER")
    @Expose
    public var touser: String? = null

    @SerializedName("TRANSACTION_DATE")
    @Expose
    public var transactiondate: String? = null

    @SerializedName("TRANSACTION_ID")
    @Expose
    public var transactionid: Int = 0

    @SerializedName("USER_NAME")
    @Expose
    public var username: String? = null

    @SerializedName("WF_STATUS")
    @Expose
    public var wfstatus: String? = null


    /**
     * Gson matches this key character for character, so the escape sequences in the name must
     * appear exactly as written in the response.
     */
    @SerializedName("Approval_x005F_x0020_History")
    @Expose
    public var approvalX005FX0020History: List<ApprovalX005FX0020History>? = null

}
