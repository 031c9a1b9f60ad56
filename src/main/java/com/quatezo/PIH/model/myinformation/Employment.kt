/*
 * One employment record made up mostly of raw strings, plus two Float figures and an Int grade
 * that stay zero when their keys are missing or null.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Employment {

    @SerializedName("DIVISION")
    @Expose
    var division: String? = null

    /**
     * Gson reads this only from a key spelled exactly DESGINATION, the same key LoginDetail uses.
     */
    @SerializedName("DESGINATION")
    @Expose
    var desgination: String? = null

    @SerializedName("ASSIGNMENT_NUMBER")
    @Expose
    var assignmentnumber: String? = null

    @SerializedName("BUSINESS_GROUP")
    @Expose
    var businessgroup: String? = null

    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    var employeenumber: String? = null

    @SerializedName("DOJ")
    @Expose
    var doj: String? = null

    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null

    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null

    @SerializedName("SUPERVISOR")
    @Expose
    var supervisor: String? = null

    @SerializedName("ASSIGNMENT_STATUS")
    @Expose
    var assignmentstatus: String? = null

    @SerializedName("ASSIGNMENT_CATEGORY")
    @Expose
    var assignmentcategory: String? = null

    /**
     * Gson accepts integer or decimal JSON numbers here, so 30 reads as 30.0 and 22.5 stays 22.5.
     */
    @SerializedName("ANNUAL_ENTITLEMENT")
    @Expose
    var annualentitlement: Float = 0.toFloat()

    @SerializedName("YEAR_OF_SERVICE")
    @Expose
    var yearofservice: Float = 0.toFloat()

    @SerializedName("LOCATION")
    @Expose
    var location: String? = null

    @SerializedName("DEPARTMENT_NAME")
    @Expose
    var departmentname: String? = null

    /**
     * A grade sent with a fractional part, such as 3.5, makes Gson fail with a parse error instead
     * of truncating it.
     */
    @SerializedName("GRADE")
    @Expose
    var grade: Int = 0
}
