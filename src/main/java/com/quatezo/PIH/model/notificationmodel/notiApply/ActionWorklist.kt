/*
 * Holds one entry of the list in ActionWorkLSummary, binding upper-case JSON keys to nullable
 * strings and two Int fields. It carries the same keys as Worklist except DUE_DATE, TRANSACTION_ID
 * and ATTACHMENT_NAME. Gson skips JSON keys that have no matching field, so those values are
 * dropped when a payload is read into this class.
 */
package com.quatezo.PIH.model.notificationmodel.notiApply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionWorklist {



    @SerializedName("BEGIN_DATE")
    @Expose
    var begindate: String? = null

    @SerializedName("FROM_ROLE")
    @Expose
    var fromrole: String? = null

    @SerializedName("FROM_USER")
    @Expose
    var fromuser: String? = null

    @SerializedName("ITEM_KEY")
    @Expose
    var itemkey: String? = null

    @SerializedName("LANGUAGE")
    @Expose
    var language: String? = null

    @SerializedName("MAIL_STATUS")
    @Expose
    var mailstatus: String? = null

    @SerializedName("MESSAGE_NAME")
    @Expose
    var messagename: String? = null

    @SerializedName("MESSAGE_TYPE")
    @Expose
    var messagetype: String? = null

    /**
     * Like PRIORITY below, this is a non-null Int that defaults to 0, so a missing key yields 0
     * instead of null.
     */
    @SerializedName("NOTIFICATION_ID")
    @Expose
    var notificationid: Int = 0

    @SerializedName("ORIGINAL_RECIPIENT")
    @Expose
    var originalrecipient: String? = null

    /**
     * Kept as a number, while PRIORITY_F is read separately as text; neither is derived from the
     * other.
     */
    @SerializedName("PRIORITY")
    @Expose
    var priority: Int = 0

    @SerializedName("PRIORITY_F")
    @Expose
    var priorityf: String? = null

    @SerializedName("RECIPIENT_ROLE")
    @Expose
    var recipientrole: String? = null

    @SerializedName("REQUEST_NAME")
    @Expose
    var requestname: String? = null

    @SerializedName("SECTION_DISPLAY_NAME")
    @Expose
    var sectiondisplayname: String? = null

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("SUBJECT")
    @Expose
    var subject: String? = null

    @SerializedName("TO_USER")
    @Expose
    var touser: String? = null

    @SerializedName("TYPE")
    @Expose
    var type: String? = null
}
