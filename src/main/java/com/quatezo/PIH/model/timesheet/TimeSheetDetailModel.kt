/*
 * Gson-mapped response: a list of TimeSheetDetail entries under "items" and an untyped "first"
 * value.
 */
package com.quatezo.PIH.model.timesheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeSheetDetailModel(
    @Expose
        @SerializedName("items")
        var items : ArrayList<TimeSheetDetail> = arrayListOf(),
        @SerializedName("first")
        var first:Any? = null
)
