/*
 * Wraps the Absence entries that Gson reads from the absence key.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveTypes {
    @SerializedName("absence")
    @Expose
    var absence: List<Absence>? = null

}
