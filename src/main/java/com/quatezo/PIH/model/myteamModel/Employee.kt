/*
 * Holds one employee record that Gson reads from JSON keyed by the upper-case names in each
 * SerializedName. The record nests the employee's subordinates as another MyTeams, so MyTeams and
 * Employee together form a tree of any depth. Every field is nullable and starts as null, so a key
 * missing from the JSON leaves its field null instead of failing.
 */
package com.quatezo.PIH.model.myteamModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Employee {

    /**
     * Dates stay raw strings with no parsing, so callers must handle whatever format the server
     * sends.
     */
    @SerializedName("ASG_START_DATE")
    @Expose
    var asgstartdate: String? = null
    /**
     * Ids are nullable Int, so a missing key gives null, unlike the Int fields of the notification
     * models that fall back to 0.
     */
    @SerializedName("ASSIGNMENT_ID")
    @Expose
    var assignmentid: Int? = null
    @SerializedName("ASSIGNMENT_NUMBER")
    @Expose
    var assignmentnumber: String? = null
    @SerializedName("ASSIGNMENT_STATUS")
    @Expose
    var assignmentstatus: String? = null
    @SerializedName("BUSINESS_GROUP")
    @Expose
    var businessgroup: String? = null
    @SerializedName("DATE_START")
    @Expose
    var datestart: String? = null
    @SerializedName("EFFECTIVE_DATE")
    @Expose
    var effectivedate: String? = null
    @SerializedName("EFFECTIVE_START_DATE")
    @Expose
    var effectivestartdate: String? = null
    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    var employeenumber: String? = null
    @SerializedName("EMPLOYMENT_CATEGORY")
    @Expose
    var employmentcategory: String? = null
    @SerializedName("EMP_SUB")
    @Expose
    var empsub: String? = null
    @SerializedName("FIRST_NAME")
    @Expose
    var firstname: String? = null
    @SerializedName("FULL_NAME")
    @Expose
    var fullname: String? = null
    @SerializedName("GRADE")
    @Expose
    var grade: String? = null
    @SerializedName("JOB")
    @Expose
    var job: String? = null
    @SerializedName("LAST_NAME")
    @Expose
    var lastname: String? = null
    @SerializedName("LATEST_HIRE_DATE")
    @Expose
    var latesthiredate: String? = null
    /**
     * This JSON key has no underscore, unlike its neighbours, and must match the server's spelling
     * exactly.
     */
    @SerializedName("LEGISLATIONCODE")
    @Expose
    var legislationcode: String? = null
    @SerializedName("MANAGER_ENABLED")
    @Expose
    var managerenabled: String? = null
    @SerializedName("ORGANIZATION")
    @Expose
    var organization: String? = null
    @SerializedName("ORIGINAL_DATE_OF_HIRE")
    @Expose
    var originaldateofhire: String? = null
    @SerializedName("PERSON_ID")
    @Expose
    var personid: Int? = null
    @SerializedName("PERSON_TYPE")
    @Expose
    var persontype: String? = null
    @SerializedName("POSITION")
    @Expose
    var position: String? = null
    @SerializedName("PRIMARY_FLAG")
    @Expose
    var primaryflag: String? = null
    /**
     * PRIM_FLAG and PRIMARY_FLAG are separate keys bound to separate fields, and Gson fills each
     * only from its own key.
     */
    @SerializedName("PRIM_FLAG")
    @Expose
    var primflag: String? = null
    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null
    /**
     * Points back to MyTeams, whose employees list holds more Employee objects; the recursion
     * stops wherever this key is absent or null.
     */
    @SerializedName("SubEmployees")
    @Expose
    var subEmployes: MyTeams? = null
    @SerializedName("SUPERVISOR_ASSIGNMENT_ID")
    @Expose
    var supervisorassignmentid: Int? = null
    @SerializedName("SUPERVISOR_ID")
    @Expose
    var supervisorid: Int? = null
    @SerializedName("USER_NAME")
    @Expose
    var userName: String? = null

}
