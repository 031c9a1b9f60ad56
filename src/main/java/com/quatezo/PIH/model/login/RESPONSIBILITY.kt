/*
 * Maps one element of a login record's RESPONSIBILITY array and keeps only its name string.
 */
package com.quatezo.PIH.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RESPONSIBILITY {

    @SerializedName("RESPONSIBILITY_NAME")
    @Expose
    var responsibilityname: String? = null
}
