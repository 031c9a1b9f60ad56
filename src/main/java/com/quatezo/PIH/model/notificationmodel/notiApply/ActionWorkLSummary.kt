/*
 * Wraps the array under the case-sensitive "Worklist" key; a missing key leaves null, not an empty
 * list.
 */
package com.quatezo.PIH.model.notificationmodel.notiApply

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionWorkLSummary {

    @SerializedName("Worklist")
    @Expose
    var actionworklist: List<ActionWorklist>? = null


}
