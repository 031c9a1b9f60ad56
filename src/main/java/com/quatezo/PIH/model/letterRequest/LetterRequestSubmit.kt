/*
 * Holds a single status string and implements java.io.Serializable for Java serialization.
 */
package com.quatezo.PIH.model.letterRequest

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LetterRequestSubmit(
    @SerializedName("status")
    val status: String? = ""
): Serializable
