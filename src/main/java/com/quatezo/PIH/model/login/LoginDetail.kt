/*
 * Holds one user record from the login response, with each upper-case JSON key mapped to a
 * nullable property that Gson fills by reflection. Every scalar value, dates and numbers included,
 * stays a raw string, and the only nested data is the RESPONSIBILITY list.
 */
package com.quatezo.PIH.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through its no-argument constructor and then sets only the keys present in the
 * JSON, so any absent key leaves its property null.
 */
class LoginDetail {

    @SerializedName("GRADE_NAME")
    @Expose
    var gradename: String? = null
    @SerializedName("PERSON_ID")
    @Expose
    var personid: String? = null
    @SerializedName("USER_NAME")
    @Expose
    var username: String? = null
    @SerializedName("EMPLOYEE_SUPERVISOR")
    @Expose
    var employeesupervisor: String? = null
    @SerializedName("PASSPORT_NUMBER")
    @Expose
    var passportnumber: String? = null
    @SerializedName("FIRST_NAME")
    @Expose
    var firstname: String? = null
    @SerializedName("LAST_NAME")
    @Expose
    var lastname: String? = null
    @SerializedName("FULL_NAME")
    @Expose
    var fullname: String? = null
    @SerializedName("TITLE")
    @Expose
    var title: String? = null
    /**
     * Dates such as this one and DOB arrive as text, and nothing here parses or checks their
     * format.
     */
    @SerializedName("ORIGINAL_DATE_OF_HIRE")
    @Expose
    var originaldateofhire: String? = null
    @SerializedName("DOB")
    @Expose
    var dob: String? = null
    @SerializedName("ADDRESS")
    @Expose
    var address: String? = null
    @SerializedName("WORK_MAIL")
    @Expose
    var workmail: String? = null
    @SerializedName("EMP_BRANCH_DEPT")
    @Expose
    var empbranchdept: String? = null
    @SerializedName("SUP_BRANCH_DEPT")
    @Expose
    var supbranchdept: String? = null
    @SerializedName("PROFILE_PIC")
    @Expose
    var profilepic: String? = null
    @SerializedName("QID_NUMBER")
    @Expose
    var qidnumber: String? = null
    @SerializedName("QID_EXPIRY")
    @Expose
    var qidexpiry: String? = null
    @SerializedName("BANK_ACCOUNT")
    @Expose
    var bankaccount: String? = null
    @SerializedName("IBAN")
    @Expose
    var iban: String? = null
    @SerializedName("BANK_NAME")
    @Expose
    var bankname: String? = null
    @SerializedName("SEX")
    @Expose
    var sex: String? = null
    /**
     * Gson fills this only from a key spelled exactly DESGINATION, so editing the string changes
     * which JSON key is read.
     */
    @SerializedName("DESGINATION")
    @Expose
    var desgination: String? = null
    @SerializedName("PERSONAL_MOBILE")
    @Expose
    var personalmobile: String? = null
    @SerializedName("PERSONAL_MAIL")
    @Expose
    var personalmail: String? = null
    @SerializedName("LOGIN_STATUS")
    @Expose
    var loginstatus: String? = null
    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    var employeenumber: String? = null
    /**
     * Holds nested RESPONSIBILITY objects; it is null when the key is absent and empty when the
     * JSON sends an empty array.
     */
    @SerializedName("RESPONSIBILITY")
    @Expose
    var responsibility: List<RESPONSIBILITY>? = null
}
