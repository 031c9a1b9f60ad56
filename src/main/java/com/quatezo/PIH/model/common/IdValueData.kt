/*
 * Immutable pair of id and value strings that implements Java Serializable.
 */
package com.quatezo.PIH.model.common

import java.io.Serializable

data class IdValueData (
    val id:String,
    val value:String
) : Serializable
