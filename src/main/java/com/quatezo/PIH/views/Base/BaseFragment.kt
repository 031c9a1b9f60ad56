/*
 * Base class for fragments whose host activity implements HomeActivityListener. Injected helpers
 * arrive in onAttach. onActivityCreated builds the progress dialog and reads the back stack depth.
 * onResume registers the fragment as the action bar listener and picks a back or menu icon from
 * that depth. Each session dialog, once confirmed, keeps the stored user name, clears the rest of
 * the session, closes the task's activities and opens the login screen in a fresh task. Injected
 * fields must not be used before onAttach, and showProgress and hideProgress must not run before
 * onActivityCreated.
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
abstract class BaseFragment : Fragment(), ActionBarIconlistener, PihViewListener, BaseViewListeners ,TraceFieldInterface{
    /**
     * Holds whatever trace _nr_setTrace last received, as TraceFieldInterface requires.
     */
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Left empty so subclasses override only the action bar callbacks they use.
     */
    override fun onRighIconClicked() {

    }

    override fun onRightLabelClicked() {

    }

    /**
     * Every injected field is filled by AppController.appComponent.inject in onAttach; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var customDialog: CustomDialog

    @Inject
    lateinit var customListDialog: CustomListDialog

    @Inject
    lateinit var runTimePermission: RunTimePermission

    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var apiService : ApiService

    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * HomeActivityListener fails there with ClassCastException.
     */
    lateinit var homeActivityListener: HomeActivityListener
    lateinit var rootView: View
    private lateinit var progressDialog: ProgressDialog

    /**
     * Read once in onActivityCreated and never refreshed. With 2 entries the fragment shows a back
     * arrow and navigates back; with 0 or 1 it shows the hamburger and opens the drawer.
     */
    var backStackCount: Int = 0

    /**
     * Uses the same greater-than-one test as onResume, so the action always matches the icon
     * shown.
     */
    override fun onLeftIconClicked() {
        if (backStackCount > 1) {
            homeActivityListener.navigateBack()
        } else {
            homeActivityListener.showSideNavigationDrawer()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The progress dialog is built once here, because the activity is only guaranteed to exist
        // from this callback on.
        progressDialog = commonMethods.getProgressDialog(activity!!)
        if (fragmentManager != null)
            backStackCount = fragmentManager!!.backStackEntryCount
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injection runs before the cast, so every injected field is ready before any later
        // lifecycle callback.
        AppController.appComponent.inject(this)
        homeActivityListener = context as HomeActivityListener
    }


    override fun onResume() {
        super.onResume()
        // Registered again on every resume because several fragments share one host; the most
        // recently resumed fragment receives the icon callbacks.
        homeActivityListener.setActionBarListener(this)
        homeActivityListener.setLeftIcon(if (backStackCount > 1) R.drawable.back_white else R.drawable.hamburger3x)
        homeActivityListener.setRightIcon(-1)
    }

    override fun showSessionTimeOut() {
        // Dismisses any spinner first so it does not stay over the dialog.
        hideProgress()
        // Returns early when the dialog object exists and reports itself shown, so repeated
        // session failures produce a single dialog.
        if (customDialog.dialog != null) {
            if (customDialog.isShown)
                return
        }
        customDialog.showDialog(activity!!.supportFragmentManager, activity!!.getString(R.string.session_expire_title),
                activity!!.getString(R.string.session_expire_msg), activity!!.getString(R.string.okay), activity!!.getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
            override fun clicked() {
                // The user name is read before clearAll and written back afterwards, so it is the
                // only session value that survives logout.
                val sessionUserName = sessionManager.getUserName()
                sessionManager.clearAll()
                sessionManager.setSessionUserName(sessionUserName)
                (activity as MainActivity).finishAffinity()
                val intent = Intent(activity, LoginActivtiy::class.java)
                // Starts login in a new task with the old one cleared, so Back cannot return to
                // screens of the ended session.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity?.startActivity(intent)
            }
        }, object : CustomDialog.BtnDenyClick {
            // Cancel leaves the session untouched.
            override fun clicked() {

            }
        })
    }

    override fun showSessionExpireDialog() {
        // The activity is captured once so the null check and the later click handler both use the
        // same instance; while detached, nothing is shown.
        val activity = activity

        if (activity != null) {

            val manager = activity.supportFragmentManager
            val okString = activity.getString(R.string.okay)
            val deniedString = activity.getString(R.string.cancel)
            val messageTitle = activity.getString(R.string.session_expire_title)
            val messageDescription = activity.getString(R.string.session_expire_msg)

            if (manager != null) {
                customDialog.showDialog(manager, messageTitle, messageDescription, okString, deniedString, object : CustomDialog.BtnAllowClick {
                    override fun clicked() {
                        val sessionUserName = sessionManager.getUserName()
                        sessionManager.clearAll()
                        sessionManager.setSessionUserName(sessionUserName)
                        // After clearAll, these keys are also reset one by one before login
                        // starts.
                        sessionManager.setToken("")
                        sessionManager.setpersonId("")
                        sessionManager.setNotificationCount("")
                        sessionManager.setApiSuccessTime("")
                        sessionManager.setRefreshToken("")
                        activity.finishAffinity()
                        val intent = Intent(activity, LoginActivtiy::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }
                }, object : CustomDialog.BtnDenyClick {
                    override fun clicked() {

                    }
                })

            }
        }
    }
    /**
     * Single-button variant that shows the caller's message; OK runs the same logout sequence as
     * showSessionExpireDialog.
     */
    override fun showTokenFailureDialog(message: String) {
        val activity = activity

        if (activity != null) {

            val manager = activity.supportFragmentManager
            val okString = activity.getString(R.string.okay)

            if (manager != null) {
                customDialog.showDialog(manager, message, 0,okString, object : CustomDialog.BtnOkClick {
                    override fun clicked() {
                        val sessionUserName = sessionManager.getUserName()
                        sessionManager.clearAll()
                        sessionManager.setSessionUserName(sessionUserName)
                        sessionManager.setToken("")
                        sessionManager.setpersonId("")
                        sessionManager.setNotificationCount("")
                        sessionManager.setApiSuccessTime("")
                        sessionManager.setRefreshToken("")
                        activity.finishAffinity()
                        val intent = Intent(activity, LoginActivtiy::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }
                })

            }
        }
    }
    /**
     * Messages that fail isNotEmptyString are dropped; the true flag is what separates this from
     * showSuccessAlert, which passes false.
     */
    fun showErrorAlert(message: String) {
        if (commonMethods.isNotEmptyString(message)) {
            customDialog.showDialog(fragmentManager!!, message,true)
        }
    }

    fun showSuccessAlert(message: String) {
        if (commonMethods.isNotEmptyString(message)) {
            customDialog.showDialog(fragmentManager!!, message,false)
        }
    }

    /**
     * Throws if called before onActivityCreated, because progressDialog is lateinit.
     */
    override fun showProgress() {
        progressDialog.setMessage("Loading..")
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Does nothing unless both name and path are non-empty; showFilePreview receives them under
     * the keys FileName and FilePath.
     */
    fun showBaseFilePreview(name: String, path: String) {
        if (name.isNotEmpty() && path.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("FileName", name)
            bundle.putString("FilePath", path)
            commonMethods.showFilePreview(fragmentManager, bundle)
        }
    }


    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {

        }
    }

    /**
     * The GestureObserver start and stop calls are paired with the fragment's onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        GestureObserver.getInstance().onActivityOrFragmentStarted(this)
    }

    override fun onStop() {
        super.onStop()
        GestureObserver.getInstance().onActivityOrFragmentStopped(this)
    }
}
