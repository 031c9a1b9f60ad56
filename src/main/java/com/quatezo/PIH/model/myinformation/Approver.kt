/*
 * One approver entry, mapped from NAME, APPROVER_ORDER_NUMBER and APPROVER_CATEGORY.
 */
package com.quatezo.PIH.model.myinformation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Approver {

    @SerializedName("NAME")
    @Expose
    var name: String? = null

    /**
     * Defaults to 0 when the key is absent, so a missing order reads as 0.
     */
    @SerializedName("APPROVER_ORDER_NUMBER")
    @Expose
    var approverordernumber: Int = 0

    @SerializedName("APPROVER_CATEGORY")
    @Expose
    var approvercategory: String? = null
}
