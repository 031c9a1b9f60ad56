/*
 * Holds one employee record that Gson parses from the server's JSON, with each property bound to
 * an upper-case key through @SerializedName. ProfileInfo carries a list of these under its
 * "Employee Info" key. Every field is mutable and nullable except the person ID, and no value is
 * checked, trimmed or combined here. @Expose matters only if the Gson instance excludes
 * unannotated fields.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Profile {
    @SerializedName("COUNTRY")
    @Expose
    var country: String? = null

    @SerializedName("ADDRESS")
    @Expose
    var address: String? = null

    @SerializedName("ADDRESS_LINE1")
    @Expose
    var addressLine1: String? = null

    @SerializedName("ADDRESS_LINE2")
    @Expose
    var addressLine2: String? = null

    @SerializedName("ADDRESS_LINE3")
    @Expose
    var addressLine3: String? = null

    @SerializedName("CITY")
    @Expose
    var city: String? = null

    /**
     * The key is spelled DESGINATION and must match the server's JSON exactly; changing the
     * spelling on one side only leaves this null.
     */
    @SerializedName("DESGINATION")
    @Expose
    var desgination: String? = null

    /**
     * This and the hire, passport and QID expiry dates stay raw strings, so whatever format the
     * server sends passes through unparsed.
     */
    @SerializedName("DOB")
    @Expose
    var dob: String? = null

    @SerializedName("EMERGENCY_CONTACT")
    @Expose
    var emergencycontact: String? = null

    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    var employeenumber: String? = null

    @SerializedName("FIRST_NAME")
    @Expose
    var firstname: String? = null

    @SerializedName("IBAN")
    @Expose
    var iban: String? = null

    @SerializedName("LAST_NAME")
    @Expose
    var lastname: String? = null

    @SerializedName("MARITAL_STATUS")
    @Expose
    var maritalstatus: String? = null

    @SerializedName("ORIGINAL_DATE_OF_HIRE")
    @Expose
    var originaldateofhire: String? = null

    @SerializedName("PASSPORT_NUMBER")
    @Expose
    var passportnumber: String? = null

    @SerializedName("PERSONAL_MAIL")
    @Expose
    var personalmail: String? = null

    @SerializedName("PERSONAL_MOBILE")
    @Expose
    var personalmobile: String? = null

    /**
     * This is the only non-null field. A missing or JSON-null PERSON_ID leaves 0, so 0 cannot be
     * told apart from absent, and a non-integer value makes Gson fail the whole parse.
     */
    @SerializedName("PERSON_ID")
    @Expose
    var personid: Int = 0

    @SerializedName("POSTAL_CODE")
    @Expose
    var postalCode: String? = null

    @SerializedName("QID_NUMBER")
    @Expose
    var qidnumber: String? = null

    @SerializedName("SEX")
    @Expose
    var sex: String? = null

    @SerializedName("TITLE")
    @Expose
    var title: String? = null

    @SerializedName("WORK_MAIL")
    @Expose
    var workmail: String? = null

    @SerializedName("WORK_MOBILE")
    @Expose
    var workmobile: String? = null

    @SerializedName("EMP_BRANCH_DEPT")
    @Expose
    var empbranchdept: String? = null

    @SerializedName("SUP_BRANCH_DEPT")
    @Expose
    var supbranchdept: String? = null

    @SerializedName("GRADE_NAME")
    @Expose
    var gradename: String? = null

    /**
     * Read straight from FULL_NAME, not built from firstname and lastname, so the three may
     * disagree.
     */
    @SerializedName("FULL_NAME")
    @Expose
    var fullname: String? = null

    @SerializedName("EMPLOYEE_SUPERVISOR")
    @Expose
    var employeesupervisor: String? = null

    @SerializedName("PASSPORT_EXPIRY")
    @Expose
    var passportexpiry: String? = null

    @SerializedName("QID_EXPIRY")
    @Expose
    var qidexpiry: String? = null

    @SerializedName("BANK_ACCOUNT")
    @Expose
    var bankaccount: String? = null

    @SerializedName("BANK_NAME")
    @Expose
    var bankname: String? = null

    @SerializedName("EMERGENCY_CONTACT_FNAME")
    @Expose
    var emergencycontactfirstname: String? = null

    @SerializedName("EMERGENCY_CONTACT_LNAME")
    @Expose
    var emergencycontactlastname: String? = null

    /**
     * Emergency contact data arrives under four separate keys, and none is derived from another
     * here.
     */
    @SerializedName("EMERGENCY_CONTACT_NAME")
    @Expose
    var emergencycontactname: String? = null

}
