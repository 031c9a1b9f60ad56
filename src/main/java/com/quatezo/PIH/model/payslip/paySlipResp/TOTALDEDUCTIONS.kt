/*
 * Gson model for a payslip total, read from the TOTAL_DEDUCTIONS or GROSS_SALARY key.
 */
package com.quatezo.PIH.model.payslip.paySlipResp

import com.google.gson.annotations.SerializedName

data class TOTALDEDUCTIONS(
    @SerializedName(value = "TOTAL_DEDUCTIONS", alternate = ["GROSS_SALARY"]) val tOTALDEDUCTIONS: Float? = 0F
)
