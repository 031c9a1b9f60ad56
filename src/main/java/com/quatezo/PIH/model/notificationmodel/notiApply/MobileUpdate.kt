/*
 * Carries an employee's personal, contact, identity-document, bank and job details keyed by
 * upper-case JSON names, plus the ITEM_KEY, TRANSACTION_ID, PROCESS_NAME and REQUEST_NAME of the
 * request they belong to. Gson fills each property by its SerializedName key. Each property also
 * carries Expose, so it is still included when Gson is built to exclude fields without that
 * annotation. All properties are nullable and start null, so absent keys stay null.
 */
package com.quatezo.PIH.model.notificationmodel.notiApply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MobileUpdate {

    /**
     * ADDRESS arrives as its own key alongside ADDRESS1 to ADDRESS3; each is read independently,
     * and none is built from the others.
     */
    @SerializedName("ADDRESS")
    @Expose
    var address: String? = null
    @SerializedName("ADDRESS1")
    @Expose
    var address1: String? = null
    @SerializedName("ADDRESS2")
    @Expose
    var address2: String? = null
    @SerializedName("ADDRESS3")
    @Expose
    var address3: String? = null
    @SerializedName("BANK_ACCOUNT")
    @Expose
    var bankaccount: String? = null
    @SerializedName("BANK_NAME")
    @Expose
    var bankname: String? = null
    @SerializedName("CITY")
    @Expose
    var city: String? = null
    @SerializedName("COUNTRY")
    @Expose
    var country: String? = null
    @SerializedName("DESGINATION")
    @Expose
    var desgination: String? = null
    /**
     * Kept as raw text with no date parsing, so its format is whatever the payload sends; the same
     * holds for the other date and expiry fields.
     */
    @SerializedName("DOB")
    @Expose
    var dob: String? = null
    @SerializedName("EMAIL")
    @Expose
    var email: String? = null
    @SerializedName("EMERGENCY_CONTACT")
    @Expose
    var emergencycontact: String? = null
    @SerializedName("EMERGENCY_CONTACT_NAME")
    @Expose
    var emergencycontactname: String? = null
    @SerializedName("EMP_BRANCH_DEPT")
    @Expose
    var empbranchdept: String? = null
    @SerializedName("EMPLOYEE_NUMBER")
    @Expose
    var employeenumber: String? = null
    @SerializedName("EMPLOYEE_SUPERVISOR")
    @Expose
    var employeesupervisor: String? = null
    @SerializedName("FIRST_NAME")
    @Expose
    var firstname: String? = null
    @SerializedName("FULL_NAME")
    @Expose
    var fullname: String? = null
    @SerializedName("GRADE_NAME")
    @Expose
    var gradename: String? = null
    @SerializedName("IBAN")
    @Expose
    var iban: String? = null
    /**
     * This is a nullable Int, unlike the String ITEM_KEY in Worklist. Gson reads a JSON number or
     * a numeric string into it, and a non-numeric value makes parsing throw.
     */
    @SerializedName("ITEM_KEY")
    @Expose
    var itemkey: Int? = null
    @SerializedName("LAST_NAME")
    @Expose
    var lastname: String? = null
    @SerializedName("MARITAL_STATUS")
    @Expose
    var maritalstatus: String? = null
    @SerializedName("MOBILE_NO")
    @Expose
    var mobileno: String? = null
    @SerializedName("MOBILE_TYPE")
    @Expose
    var mobiletype: String? = null
    @SerializedName("ORIGINAL_DATE_OF_HIRE")
    @Expose
    var originaldateofhire: String? = null
    @SerializedName("PASSPORT_EXPIRY")
    @Expose
    var passportexpiry: String? = null
    @SerializedName("PASSPORT_NUMBER")
    @Expose
    var passportnumber: String? = null
    @SerializedName("PERSONAL_MAIL")
    @Expose
    var personalmail: String? = null
    @SerializedName("PERSONAL_MOBILE")
    @Expose
    var personalmobile: String? = null
    @SerializedName("POSTAL_CODE")
    @Expose
    var postalcode: String? = null
    @SerializedName("PROCESS_NAME")
    @Expose
    var processname: String? = null
    @SerializedName("QID_EXPIRY")
    @Expose
    var qidexpiry: String? = null
    @SerializedName("QID_NUMBER")
    @Expose
    var qidnumber: String? = null
    @SerializedName("REQUEST_NAME")
    @Expose
    var requestname: String? = null
    @SerializedName("SEX")
    @Expose
    var sex: String? = null
    @SerializedName("SUP_BRANCH_DEPT")
    @Expose
    var supbranchdept: String? = null
    @SerializedName("TITLE")
    @Expose
    var title: String? = null
    /**
     * Uses the same Int? mapping as ITEM_KEY, so a missing TRANSACTION_ID stays null rather than
     * 0.
     */
    @SerializedName("TRANSACTION_ID")
    @Expose
    var transactionid: Int? = null
    @SerializedName("WORK_MAIL")
    @Expose
    var workmail: String? = null
    @SerializedName("WORK_MOBILE")
    @Expose
    var workmobile: String? = null

}
