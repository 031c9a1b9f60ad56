package com.quatezo.PIH.views.fragments.exitPermit

import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.model.common.JsonResp

/**
 * An exit permit page of the main frame: its title, and a back arrow when it stands over an earlier
 * screen (else the menu icon). It has no injected fields, so each page's own injector fills its fields.
 */
abstract class ExitPermitScreen : Fragment(), ActionBarIconlistener {

    val home get() = activity as HomeActivityListener

    private val overAnother get() = fragmentManager!!.backStackEntryCount > 1

    override fun onResume() {
        super.onResume()
        home.setTitle(getString(R.string.home_exit_permit).toUpperCase())
        home.setLeftIcon(if (overAnother) R.drawable.back_white else R.drawable.hamburger3x)
        home.setActionBarListener(this)
    }

    override fun onLeftIconClicked() = if (overAnother) home.navigateBack() else home.showSideNavigationDrawer()

    override fun onRighIconClicked() {}

    override fun onRightLabelClicked() {}
}

/** Shows the server's {"Msg"} of a refused call, else its response code. */
internal fun Fragment.showServerError(gson: Gson, customDialog: CustomDialog, jsonResp: JsonResp) {
    val msg = jsonResp.serverMessage(gson)
    customDialog.showDialog(activity!!.supportFragmentManager, msg ?: jsonResp.responseCode.toString(), true)
}
