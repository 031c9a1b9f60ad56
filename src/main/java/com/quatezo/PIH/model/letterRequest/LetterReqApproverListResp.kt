/*
 * Wraps the approver list under the JSON key Approvers, defaulting to an empty list.
 */
package com.quatezo.PIH.model.letterRequest

import com.google.gson.annotations.SerializedName

data class LetterReqApproverListResp(
    @SerializedName("Approvers")
    val approvers: List<Approver>? = emptyList()
)
