/*
 * Holds one employee's timesheet entry for a date as a Gson-mapped record whose JSON keys come
 * from the SerializedName annotations.
 */
package com.quatezo.PIH.model.timesheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All defaults give Kotlin a no-argument constructor, so absent keys keep blank strings, dashes,
 * zero hours or false; if Gson excludes fields without Expose, only employee number, date, in and
 * out times and status are mapped.
 */
data class TimeSheet (
    @SerializedName("employee_number")
    @Expose
    var employeeNumber: String ="",

    @SerializedName("timesheet_date")
    @Expose
    var timeSheetDate: String ="",

    @SerializedName("allocation_name")
    var allocationName: String ="-",

    @SerializedName("in_time")
    @Expose
    var inTime: String = "-",

    @SerializedName("out_time")
    @Expose
    var outTime: String = "-",

    @SerializedName("normal_hours")
    var normalHours: Int = 0,

    @SerializedName("overtime1")
    var overTime1: Int = 0,


    @SerializedName("overtime2")
    var overTime2: Int =0,

    @SerializedName("absence")
    var absence: Int = 0,

    @SerializedName("timesheet_status")
    @Expose
    var timeSheetStatus: String = "",

    @SerializedName("error_message")
    var errorMessage: String = "",


    @SerializedName("remarks")
    var remarks: String = "-",



    @SerializedName("shift_name")
    var shift_name: String = "-",

    @SerializedName("shouldReport")
    var shouldReport: Boolean=false
)
