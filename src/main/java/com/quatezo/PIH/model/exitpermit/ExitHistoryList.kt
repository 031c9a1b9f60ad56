/*
 * Wraps the list of ExitHistory entries that Gson reads from a JSON key containing spaces.
 */
package com.quatezo.PIH.model.exitpermit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExitHistoryList {
    @SerializedName("Exit Permit History")
    @Expose
    var exitPermitHistory: List<ExitHistory>? = null

}
