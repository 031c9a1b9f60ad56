/*
 * Maps one notification history row from JSON. Most fields are nullable strings, but
 * notificationid and priority are plain Int and fall back to 0 when their keys are absent.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NHistory {

    /**
     * BEGIN_DATE, DUE_DATE and END_DATE are stored as received, so sorting or comparing them needs
     * parsing first.
     */
    @SerializedName("BEGIN_DATE")
    @Expose
    var begindate: String? = null
    @SerializedName("DUE_DATE")
    @Expose
    var duedate: String? = null
    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null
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
    @SerializedName("MESSAGE_NAME")
    @Expose
    var messagename: String? = null
    @SerializedName("MESSAGE_TYPE")
    @Expose
    var messagetype: String? = null
    /**
     * Because of the 0 default, a row without NOTIFICATION_ID carries id 0 instead of null, so a
     * missing id is not detectable by a null check.
     */
    @SerializedName("NOTIFICATION_ID")
    @Expose
    var notificationid: Int = 0
    @SerializedName("ORIGINAL_RECIPIENT")
    @Expose
    var originalrecipient: String? = null
    @SerializedName("PRIORITY")
    @Expose
    var priority: Int = 0
    /**
     * PRIORITY_F is its own string key and is kept as given, separate from the numeric PRIORITY
     * above.
     */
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
