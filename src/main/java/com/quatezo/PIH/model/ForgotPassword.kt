/*
 * Carries the OTP string that Gson maps from the JSON key OTP.
 */
package com.quatezo.PIH.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgotPassword {

    @Expose
    @SerializedName("OTP")
    var otp: String? = null
}
