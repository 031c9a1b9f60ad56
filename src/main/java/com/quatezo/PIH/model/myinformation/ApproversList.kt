/*
 * Wraps the JSON array under the key "Approvers" as a list of Approver.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApproversList {

    @SerializedName("Approvers")
    @Expose
    var approvers: List<Approver>? = null
}
