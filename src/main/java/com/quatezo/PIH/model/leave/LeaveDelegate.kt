/*
 * The property name differs from its JSON key, absence, which the annotation maps.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LeaveDelegate {
    @SerializedName("absence")
    @Expose
    var delegatePersons: List<DelegatePerson>? = null
}
