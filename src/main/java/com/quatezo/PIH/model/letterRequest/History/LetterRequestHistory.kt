/*
 * Gson fills the history list from a JSON key containing spaces, defaulting to empty.
 */
package com.quatezo.PIH.model.letterRequest.History

import com.google.gson.annotations.SerializedName

data class LetterRequestHistory(
    @SerializedName("Letter History Detail")
    val letterHistoryDetail: List<LetterHistoryDetail>? = emptyList()
)
