/*
 * Maps one payslip record from uppercase JSON keys, via Gson, onto nullable properties with empty
 * or zero defaults. Because every parameter has a default, Kotlin adds a no-arg constructor, so a
 * missing key keeps its default while an explicit JSON null still yields null.
 */
package com.quatezo.PIH.model.payslip.paySlipResp

import com.google.gson.annotations.SerializedName

data class Payslip (

    @SerializedName("BANK_ACCOUNT")
    val bANKACCOUNT : String? = "",

    @SerializedName("BANK_NAME")
    val bANKNAME : String? = "",

    @SerializedName("BASIC_SALARY")
    val bASICSALARY : Float? = 0f,

    @SerializedName("DEDUCTIONS")
    val dEDUCTIONS : List<EARNEDSALARY>? = emptyList(),

    @SerializedName("DESIGNATION")
    val dESIGNATION : String? = "",

    @SerializedName("EARNED_SALARY")
    val eARNEDSALARY : List<EARNEDSALARY>? = emptyList(),

    @SerializedName("EMPLOYEE_NUMBER")
    val eMPLOYEENUMBER : Int? = 0,

    @SerializedName("FULL_NAME")
    val fULLNAME : String? = "",

    @SerializedName("GROSS_SALARY")
    val gROSSSALARY : List<TOTALDEDUCTIONS>? = emptyList(),

    @SerializedName("MODE_OF_PAYMENT")
    val mODEOFPAYMENT : String? = "",

    @SerializedName("PAYROLL_NAME")
    val pAYROLLNAME : String? = "",

    @SerializedName("TOTAL_DEDUCTIONS")
    val tOTALDEDUCTIONS : List<TOTALDEDUCTIONS>? = emptyList()
)
