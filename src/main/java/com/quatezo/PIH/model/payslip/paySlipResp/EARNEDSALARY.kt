/*
 * Pairs an ELEMENT_NAME label with its numeric RESULT_VALUE, read by Gson as Float.
 */
package com.quatezo.PIH.model.payslip.paySlipResp

import com.google.gson.annotations.SerializedName

data class EARNEDSALARY (

    @SerializedName("ELEMENT_NAME")
    val eLEMENTNAME : String? = "",

    @SerializedName("RESULT_VALUE")
    val rESULTVALUE : Float? = 0f
)
