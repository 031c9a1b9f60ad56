/*
 * One absence entry, with the type and dates as raw strings and the day count as an Int.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Absence {
    @SerializedName("ABSENCE_TYPE")
    @Expose
    var absencetype: String? = null

    @SerializedName("ACTUAL_END_DATE")
    @Expose
    var actualenddate: String? = null

    @SerializedName("ACTUAL_START_DATE")
    @Expose
    var actualstartdate: String? = null

    /**
     * Stays 0 if the key is missing or null.
     */
    @SerializedName("NO_OF_DAYS")
    @Expose
    var noofdays: Int = 0
}
