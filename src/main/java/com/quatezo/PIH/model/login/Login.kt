/*
 * Wraps the JSON array under the key "Login Details", space included, as a list of LoginDetail
 * records.
 */
package com.quatezo.PIH.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Login {

    @SerializedName("Login Details")
    @Expose
    var loginDetails: List<LoginDetail>? = null
}
