/*
 * Checks a whole string against Android's stock email or phone patterns.
 */
package com.quatezo.PIH.utils

import android.util.Patterns

class Validator {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidMobile(mobile: String): Boolean = Patterns.PHONE.matcher(mobile).matches()
}
