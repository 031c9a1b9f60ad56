/*
 * Gson wrapper for the record list under "Termination History Detail", empty if absent.
 */
package com.quatezo.PIH.model.termination

import com.google.gson.annotations.SerializedName

data class TerminationHistory(
    @SerializedName("Termination History Detail") val terminationHistoryDetail: List<TerminationHistoryDetail> = listOf()
)
