/*
 * Carries one effective_date string from a payslip menu JSON entry.
 */
package com.quatezo.PIH.model.payslip

import com.google.gson.annotations.SerializedName

data class Item (
    @SerializedName("effective_date")
    val effectiveDate : String? = ""
)
