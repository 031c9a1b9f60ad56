/*
 * Gson model for one termination history entry, with dates kept as raw strings.
 */
package com.quatezo.PIH.model.termination

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; an explicit JSON null still reaches the non-nullable
 * leavingReasonCode through reflection.
 */
data class TerminationHistoryDetail(
    @SerializedName("ATTRIBUTE1") val aTTRIBUTE1: String? = "",
    @SerializedName("ITEM_KEY") val iTEMKEY: String? = "",
    @SerializedName("LEAVING_REASON") val lEAVINGREASON: String? = "",
    @SerializedName("LEAVING_REASON_CODE") val leavingReasonCode : String = "",
    @SerializedName("NOTIFIED_TERMINATION_DATE") val nOTIFIEDTERMINATIONDATE: String? = "",
    @SerializedName("ACTUAL_TERMINATION_DATE") val aCTUAL_TERMINATION_DATE: String? = "",
    @SerializedName("PERSON_ID") val pERSONID: Int? = 0,
    @SerializedName("PROCESS_NAME") val pROCESSNAME: String? = "",
    @SerializedName("STATUS") val sTATUS: String? = "",
    @SerializedName("TRANSACTION_ID") val tRANSACTIONID: Int? = 0,
    @SerializedName("COMMENTS") val cOMMENTS: String? = ""
)
