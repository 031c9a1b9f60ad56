/*
 * Holds two nullable Double balances, the second read from a JSON key with spaces.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Entitlement {
    @SerializedName("ACCRUAL")
    @Expose
    var accrual: Double? = null

    @SerializedName("Sick Leave Balance")
    @Expose
    var sickLeaveBalance: Double? = null


}
