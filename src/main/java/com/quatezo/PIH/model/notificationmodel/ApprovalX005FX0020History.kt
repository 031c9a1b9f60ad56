/*
 * Maps one entry of an approval history. Its three Int fields start at 0 instead of null, so a key
 * missing from the JSON reads as 0 and cannot be told apart from a 0 that was sent.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApprovalX005FX0020History {

    @SerializedName("ACTION")
    @Expose
    var action: String? = null
    @SerializedName("DATE")
    @Expose
    var date: String? = null
    @SerializedName("L_NOTIFICATION_ID")
    @Expose
    var lNotificationId: Int = 0
    @SerializedName("NAME")
    @Expose
    var name: String? = null
    @SerializedName("NOTE")
    @Expose
    var note: String? = null
    @SerializedName("USER_ORIG_SYSTEM_ID")
    @Expose
    var personId: Int = 0
    @SerializedName("SEQUENCE")
    @Expose
    var sequence: Int = 0

}
