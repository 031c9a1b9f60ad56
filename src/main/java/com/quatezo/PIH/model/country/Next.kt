/*
 * Holds the JSON $ref string kept in Countries.next.
 */
package com.quatezo.PIH.model.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Next{
    @SerializedName("\$ref")
    @Expose
    var `$ref`: String? = null
}
