/*
 * Wraps the JSON items array into a list of Item entries.
 */
package com.quatezo.PIH.model.payslip

import com.google.gson.annotations.SerializedName

data class PaySlipMenuResponse (

    @SerializedName("items")
    val items : List<Item>? = emptyList()
)
