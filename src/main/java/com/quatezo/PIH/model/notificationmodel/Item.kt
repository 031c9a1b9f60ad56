/*
 * Holds a single count, left null when the key is absent.
 */
package com.quatezo.PIH.model.notificationmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item {

    @SerializedName("count")
    @Expose
    var count: Int? = null

}
