/*
 * Holds one salary record parsed by Gson, with the amounts and the grade as whole-number Ints and
 * the dates as raw strings. A missing amount stays 0, and a decimal amount makes Gson fail the
 * parse.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Salary {
    @SerializedName("BASIC_SALARY")
    @Expose
    var basicsalary:Int= 0

    @SerializedName("END_DATE")
    @Expose
    var enddate:String?= null

    @SerializedName("FOOD_ALLOWANCE")
    @Expose
    var foodallowance:Int= 0

    @SerializedName("GRADE")
    @Expose
    var grade:Int=0

    /**
     * Taken as sent, not summed here from the basic salary and allowances.
     */
    @SerializedName("GROSS_SALARY")
    @Expose
    var grosssalary:Int= 0

    @SerializedName("HOUSING_ALLOWANCE")
    @Expose
    var housingallowance:Int= 0

    @SerializedName("OTHER_ALLOWANCE")
    @Expose
    var otherallowance:Int=0

    @SerializedName("START_DATE")
    @Expose
    var startdate:String?= null

    @SerializedName("TEMPORARY_FOOD_ALLOWANCE")
    @Expose
    var temporaryfoodallowance:Int= 0

    @SerializedName("TRANSPORT_ALLOWANCE")
    @Expose
    var transportallowance:Int= 0
}
