/*
 * Callbacks for views to show session timeout, token failure and expiry dialogs.
 */
package com.quatezo.PIH.interfaces

interface PihViewListener {

    fun showSessionTimeOut()

    fun showTokenFailureDialog(message: String)

    fun showSessionExpireDialog()
}
