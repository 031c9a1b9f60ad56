package com.quatezo.PIH.interfaces

/**
 * ActionBarIconlistener to listen action bar icon click and label click
 */
interface ActionBarIconlistener {

    fun onLeftIconClicked()

    /**
     * The right icon and the right label report separately, so one bar can carry both.
     */
    fun onRighIconClicked()

    fun onRightLabelClicked()
}
