package com.quatezo.PIH.utils

import java.util.Locale

/**
 * "15-MAR-2019" becomes "15-Mar-2019": each run of letters is capitalised, the rest lower case.
 * Null gives "".
 */
fun String?.toCamelCaseDate(): String =
        this?.lowercase(Locale.ENGLISH)?.replace(Regex("[a-z]+")) { word ->
            word.value.replaceFirstChar { it.titlecase(Locale.ENGLISH) }
        } ?: ""
