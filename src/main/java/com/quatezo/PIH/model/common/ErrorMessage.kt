/*
 * Error text that Gson maps from the JSON key Msg, or null when absent.
 */
package com.quatezo.PIH.model.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorMessage {

    @Expose
    @SerializedName("Msg")
    var msg: String? = null
}
