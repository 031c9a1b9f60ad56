package com.quatezo.PIH.interfaces

/**
 * Lets shared code show and hide a progress dialog on any implementing view.
 */
interface BaseViewListeners {
    /**
     * Show progress dialog
     */
    fun showProgress()

    /**
     * Dismiss progress dialog
     */
    fun hideProgress()


}
