/*
 * Holds a push notification payload, with Gson mapping JSON keys such as android_channel_id, notid
 * and linkurl onto Kotlin properties.
 */
package com.quatezo.PIH.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * leaves any key missing from the JSON as an empty string or zero.
 */
data class NotificationModel(
    @Expose
    @SerializedName("android_channel_id")
    var channelId: String = "",
    @SerializedName("body")
    var body: String = "",
    @SerializedName("category")
    var category: String = "",
    @SerializedName("alert")
    var alert: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("notid")
    var notId: Int = 0,
    @SerializedName("itemkey")
    var itemKey: Int = 0,
    @SerializedName("sound")
    var sound: String = "",
    @SerializedName("badge")
    var badge: Int = 0,
    @SerializedName("linkurl")
    var linkUrl: String = ""
)
