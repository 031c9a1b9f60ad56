/*
 * Leave application payload mapped by Gson to keys that mirror the property names. Dates and
 * totalDays are carried as strings, so any formatting or day counting happens before they are set.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveApply {
    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("startdate")
    @Expose
    var startdate: String? = null

    @SerializedName("enddate")
    @Expose
    var enddate: String? = null

    @SerializedName("absencestatus")
    @Expose
    var absencestatus: String? = null

    @SerializedName("totalDays")
    @Expose
    var totalDays: String? = null

    @SerializedName("replacedby")
    @Expose
    var replacedby: String? = null

    @SerializedName("replaceperson")
    @Expose
    var replaceperson: Int? = null

    @SerializedName("comments")
    @Expose
    var comments: String? = null

    @SerializedName("filename")
    @Expose
    var filename: String? = null

    @SerializedName("filePath")
    @Expose
    var filePath: String? = null
}
