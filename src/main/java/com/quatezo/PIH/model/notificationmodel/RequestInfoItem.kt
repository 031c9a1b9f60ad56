/*
 * Holds one notification request entry parsed by Gson, each property tied to a snake_case JSON
 * key.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestInfoItem(
    @Expose
    @SerializedName("notification_id")
    var notifyId: Int = 0,
    @SerializedName("from_role")
    var fromRole: String = "",
    @SerializedName("from_user")
    var fromUser: String = "",
    @SerializedName("person_id")
    var personId: String = "",
    @SerializedName("comment_date")
    var commentDate: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("user_comment")
    var userComment: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("sequence")
    var sequence: Int = 0,
)
