/*
 * Reads the Trxid key into a non-null Int that stays 0 when absent.
 */
package com.quatezo.PIH.model.exitpermit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionExit {
    @SerializedName("Trxid")
    @Expose
    var trxid: Int = 0

}
