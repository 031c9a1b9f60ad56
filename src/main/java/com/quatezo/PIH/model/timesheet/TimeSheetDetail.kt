/*
 * Holds a single device punch record, mapped to JSON by Gson through its SerializedName keys.
 */
package com.quatezo.PIH.model.timesheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, giving Gson a no-argument constructor; under
 * Expose-only exclusion just employee number, device number, timestamp and ts date are mapped.
 */
data class TimeSheetDetail (
    @SerializedName("employee_number")
    @Expose
    var employeeNumber: String ="",
    @SerializedName("device_num")
    @Expose
    var deviceNumber: String ="",
    @SerializedName("location")
    var location: String ="",
    @SerializedName("timestamp")
    @Expose
    var timeStamp: String ="",
    @SerializedName("ts_date")
    @Expose
    var tsDate: String ="",
    @SerializedName("ts_entry_flag")
    var tsEntryFlag: String ="",
    @SerializedName("processed")
    var processed: String ="",
    @SerializedName("punch_type")
    var punchType: String =""

)
