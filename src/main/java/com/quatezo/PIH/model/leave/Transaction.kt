/*
 * Reads a transaction id from the keys TRXID, trxid or Trxid, and always writes it back as TRXID.
 */
package com.quatezo.PIH.model.leave

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Transaction {
    @SerializedName(value = "TRXID", alternate = ["trxid", "Trxid"])
    @Expose
    var trxid: Int? = null
}
