/*
 * Serves as an abstract base for fragments hosted by an activity that implements
 * HomeActivityListener. Helpers are injected on attach, and once the activity exists it builds a
 * progress dialog and reads the back stack depth. That depth then sets both the toolbar's left
 * icon and what tapping it does. The session-expiry, session-timeout and token-failure dialogs all
 * confirm into one logout flow: keep the user name, wipe the session, finish the task's activities
 * and open the login screen in a cleared task.
 */
package com.quatezo.PIH.views.Base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

import com.google.gson.Gson
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.gestures.GestureObserver
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.BaseViewListeners
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.PihViewListener
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RunTimePermission
import com.quatezo.PIH.views.activties.LoginActivtiy
import com.quatezo.PIH.views.activties.MainActivity

import javax.inject.Inject

@Instrumented
abstract class BaseFragmentNoABarListener : Fragment(), ActionBarIconlistener,
    PihViewListener, BaseViewListeners, TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Set in onAttach by casting the context, so a host that does not implement
     * HomeActivityListener throws ClassCastException there.
     */
    lateinit var homeActivityListener: HomeActivityListener

    /**
     * Read once in onActivityCreated and stays 0 if the fragment manager is null; for example, 2
     * gives the back arrow and back navigation, while 0 or 1 gives the hamburger and the side
     * drawer.
     */
    var backStackCount: Int = 0

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    @Inject
    lateinit var runTimePermission: RunTimePermission

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Assigned in onActivityCreated, so calling showProgress or hideProgress before then throws
     * because the lateinit is still unset.
     */
    private lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var customListDialog: CustomListDialog

    lateinit var rootView: View

    override fun onLeftIconClicked() {
        // Uses the same greater-than-one threshold as onResume, so the icon shown and the action
        // taken always match.
        if (backStackCount > 1) {
            homeActivityListener.navigateBack()

        } else {
            homeActivityListener.showSideNavigationDrawer()
        }
    }

    override fun onRightLabelClicked() {

    }

    override fun onRighIconClicked() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this callback the fragment is attached, so activity!! yields a live context for the
        // dialog.
        progressDialog = commonMethods.getProgressDialog(activity!!)


        if (fragmentManager != null) {
            backStackCount = fragmentManager!!.getBackStackEntryCount()
        }

    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injection runs first, so every @Inject field is ready for onActivityCreated and the
        // later callbacks that use commonMethods, customDialog and sessionManager.
        AppController.appComponent.inject(this)
        homeActivityListener = context as HomeActivityListener
    }

    override fun onResume() {
        super.onResume()

        if (backStackCount > 1) {
            homeActivityListener.setLeftIcon(R.drawable.back_white)
        } else {
            homeActivityListener.setLeftIcon(R.drawable.hamburger3x)

        }
    }

    override fun showSessionTimeOut() {
        // Dismisses any progress spinner before the session dialog appears.
        hideProgress()

        // Returns early while the shared dialog exists and is showing, so a second timeout call
        // does not open another dialog.
        if (customDialog.dialog != null) {
            if (customDialog.isShown) {
                return
            }

        }


        val manager = activity!!.supportFragmentManager
        val title = activity!!.getString(R.string.session_expire_title)
        val msg = activity!!.getString(R.string.session_expire_msg)
        val okay = activity!!.getString(R.string.okay)
        val cancel = activity!!.getString(R.string.cancel)
        customDialog.showDialog(
            manager!!, title, msg, okay, cancel,
            object : CustomDialog.BtnAllowClick {
                override fun clicked() {
                    // The user name is read before clearAll and written back after it, so it
                    // survives while the rest of the session is wiped.
                    val userName = sessionManager.getUserName()
                    sessionManager.clearAll()
                    sessionManager.setSessionUserName(userName)
                    (activity as MainActivity).finishAffinity()
                    val intent = Intent(activity, LoginActivtiy::class.java)
                    // NEW_TASK together with CLEAR_TASK makes the login screen the only activity
                    // in a fresh task, so pressing back cannot reach the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity?.startActivity(intent)
                }
            },
            object : CustomDialog.BtnDenyClick {
                override fun clicked() {

                }
            })
    }

    override fun showSessionExpireDialog() {
        // Unlike showSessionTimeOut, this does nothing when detached instead of throwing, and it
        // does not check whether the dialog is already showing.
        activity?.let {
            val manager = it.supportFragmentManager
            val okay = it.getString(R.string.okay)
            val cancel = it.getString(R.string.cancel)
            val title = it.getString(R.string.session_expire_title)
            val msg = it.getString(R.string.session_expire_msg)
            manager?.let { it1 ->
                customDialog.showDialog(
                    it1, title, msg, okay, cancel,
                    object : CustomDialog.BtnAllowClick {
                        override fun clicked() {
                            val userName = sessionManager.getUserName()
                            sessionManager.clearAll()
                            sessionManager.setSessionUserName(userName)
                            // After clearAll, these keys are each written as an empty string as
                            // well.
                            sessionManager.setToken("")
                            sessionManager.setpersonId("")
                            sessionManager.setNotificationCount("")
                            sessionManager.setApiSuccessTime("")
                            sessionManager.setRefreshToken("")
                            it.finishAffinity()
                            val intent = Intent(it, LoginActivtiy::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            it.startActivity(intent)
                        }
                    },
                    object : CustomDialog.BtnDenyClick {
                        override fun clicked() {

                        }
                    })
            }
        }
    }

    /**
     * Uses the single-button overload with the message as the dialog text; confirming runs the
     * same logout as showSessionExpireDialog, and there is no cancel path.
     */
    override fun showTokenFailureDialog(message: String) {
        activity?.let {
            val manager = it.supportFragmentManager

            val okay = it.getString(R.string.okay)
            manager?.let { it1 ->
                customDialog.showDialog(
                    it1, message, 0, okay,
                    object : CustomDialog.BtnOkClick {
                        override fun clicked() {
                            val userName = sessionManager.getUserName()
                            sessionManager.clearAll()
                            sessionManager.setSessionUserName(userName)
                            sessionManager.setToken("")
                            sessionManager.setpersonId("")
                            sessionManager.setNotificationCount("")
                            sessionManager.setApiSuccessTime("")
                            sessionManager.setRefreshToken("")
                            it.finishAffinity()
                            val intent = Intent(it, LoginActivtiy::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            it.startActivity(intent)
                        }
                    }
                )
            }
        }
    }

    fun showErrorAlert(message: String) {
        // Messages rejected by isNotEmptyString show nothing; the boolean passed to showDialog is
        // the only difference from showSuccessAlert. fragmentManager!! throws when the fragment is
        // detached.
        if (commonMethods.isNotEmptyString(message)) {
            customDialog.showDialog(fragmentManager!!, message, true)
        }
    }

    fun showSuccessAlert(message: String) {
        if (commonMethods.isNotEmptyString(message)) {
            customDialog.showDialog(fragmentManager!!, message, false)
        }
    }

    override fun showProgress() {
        // The text is a fixed literal, not a string resource, and it is set again on each call.
        progressDialog.setMessage("Loading..")
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    fun showBaseFilePreview(name: String, path: String) {
        // The preview opens only when both name and path are non-empty; they are passed in a
        // Bundle under the keys FileName and FilePath.
        if (name.isNotEmpty() && path.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("FileName", name)
            bundle.putString("FilePath", path)
            commonMethods.showFilePreview(fragmentManager, bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the start to the gesture observer after the framework callback; onStop reports
        // the matching stop.
        GestureObserver.getInstance().onActivityOrFragmentStarted(this)
    }
    override fun onStop() {
        super.onStop()
        GestureObserver.getInstance().onActivityOrFragmentStopped(this)
    }

    /**
     * Stores the trace handed in through TraceFieldInterface in _nr_trace.
     */
    override fun _nr_setTrace(trace: Trace?) {
try {
    _nr_trace = trace
} catch (e: Exception) {
}
    }

}
