/*
 * Gson-bound model holding a single message read from the JSON key MSG.
 */
package com.quatezo.PIH.forgotpwd

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Errormessage {

    @SerializedName("MSG")
    @Expose
    var msg: String? = null

}
