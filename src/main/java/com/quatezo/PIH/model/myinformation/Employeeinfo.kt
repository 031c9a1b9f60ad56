/*
 * Groups four lists, namely employment, performance, salary and absence, each read from a
 * lower-case key and each null when its key is absent.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Employeeinfo {

    @SerializedName("employment")
    @Expose
    var employment: List<Employment>? = null

    @SerializedName("performance")
    @Expose
    var performance: List<Performance>? = null

    @SerializedName("salary")
    @Expose
    var salary: List<Salary>? = null

    @SerializedName("absence")
    @Expose
    var absence: List<Absence>? = null
}
