/*
 * Single callback invoked when a custom dialog is dismissed.
 */
package com.quatezo.PIH.interfaces

interface CustomDailogListener {

    fun ondismiss()

}
