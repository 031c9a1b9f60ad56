/*
 * Holds the $ref string that Countries.first carries.
 */
package com.quatezo.PIH.model.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class First{
    /**
     * The backslash escapes Kotlin string templating, so the JSON key is literally $ref.
     */
    @SerializedName("\$ref")
    @Expose
    var `$ref`: String? = null
}
