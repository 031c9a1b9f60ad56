/*
 * Gson-mapped record of one exit permit transaction, with nullable fields bound to upper-case JSON
 * keys and left null when a key is missing.
 */
package com.quatezo.PIH.model.exitpermit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExitHistory {
    @SerializedName("TRANSACTION_ID")
    @Expose
    var trxid: Int? = null

    @SerializedName("STATUS")
    @Expose
    var status: String? = null

    @SerializedName("DEPATURE_DATE")
    @Expose
    var depaturedate: String? = null

    @SerializedName("START_DATE")
    @Expose
    var startdate: String? = null

    @SerializedName("END_DATE")
    @Expose
    var enddate: String? = null

    @SerializedName("REQUESTED_DATE")
    @Expose
    var requesteddate: String? = null


}
