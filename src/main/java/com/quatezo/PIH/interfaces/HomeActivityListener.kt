package com.quatezo.PIH.interfaces

import android.os.Bundle

/**
 * What the fragments ask of the home activity: its action bar, its side menu and fragment changes.
 * An icon id of -1 hides that icon.
 */
interface HomeActivityListener {

    fun navigateBack()

    fun showSideNavigationDrawer()

    fun setLeftIcon(icon: Int)

    fun setRightIcon(icon: Int)

    fun setActionBarListener(listener: ActionBarIconlistener)

    fun showTopActionBar()

    fun setTitle(title: String)

    fun setSubTitle(subTitle: String)

    fun showRightLabel(show: Boolean)

    fun switchFragments(tag: String, args: Bundle?, isAdd: Boolean, clearBackStack: Boolean)
}
