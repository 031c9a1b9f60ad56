/*
 * Gson maps one approver entry from upper-case JSON keys; each nullable field defaults to empty or
 * zero.
 */
package com.quatezo.PIH.model.letterRequest

import com.google.gson.annotations.SerializedName

data class Approver(
    @SerializedName("APPROVER_CATEGORY")
    val aPPROVERCATEGORY: String? ="",
    @SerializedName("APPROVER_ORDER_NUMBER")
    val aPPROVERORDERNUMBER: Int? = 0,
    @SerializedName("NAME")
    val nAME: String? ="",
)
