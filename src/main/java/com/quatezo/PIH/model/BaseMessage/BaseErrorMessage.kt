/*
 * Holds an error message that Gson reads from the JSON key Msg.
 */
package com.quatezo.PIH.model.BaseMessage

import com.google.gson.annotations.SerializedName

data class BaseErrorMessage(
    @SerializedName("Msg")
    val msg: String?=""
)
