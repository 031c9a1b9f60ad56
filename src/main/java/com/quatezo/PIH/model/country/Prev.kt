/*
 * Holds the JSON $ref string kept in Countries.prev.
 */
package com.quatezo.PIH.model.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Prev {
    @SerializedName("\$ref")
    @Expose
    var `$ref`: String? = null
}
