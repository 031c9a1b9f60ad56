/*
 * Wraps the server's employee list, read from the key "Employee Info", which includes a space.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileInfo {
    @SerializedName("Employee Info")
    @Expose
    var profileInfo: List<Profile>? = null

}
