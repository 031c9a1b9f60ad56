/*
 * Wraps the list under the key "Employee Info", space included, as Employeeinfo records.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyInformation {

    @SerializedName("Employee Info")
    @Expose
    var employeeinfo: List<Employeeinfo>? = null
}
