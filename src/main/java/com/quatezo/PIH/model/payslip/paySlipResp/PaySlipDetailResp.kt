/*
 * Top-level reply whose Payslip key holds a list of Payslip records.
 */
package com.quatezo.PIH.model.payslip.paySlipResp

import com.google.gson.annotations.SerializedName

data class PaySlipDetailResp (

    @SerializedName("Payslip")
    val payslip : List<Payslip>? = emptyList()
)
