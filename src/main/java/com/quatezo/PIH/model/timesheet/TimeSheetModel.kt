/*
 * Gson-mapped response: a list of TimeSheet entries under "items" and an untyped "first" value.
 */
package com.quatezo.PIH.model.timesheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeSheetModel(
    @Expose
        @SerializedName("items")
        var items : ArrayList<TimeSheet> = arrayListOf(),
        @SerializedName("first")
        var first:Any? = null
)
