/*
 * Hosts every self-service screen as a fragment in one container, and lets the current fragment
 * drive a shared action bar through the HomeActivityListener methods. switchFragments builds a
 * fragment from a tag via newFragment, adds or replaces it, and resets the bar. A fragment that
 * wants the bar's clicks registers through setActionBarListener, and the back-stack listener drops
 * that registration when the top fragment cannot take it. The side menu is built once from
 * headerList and childList, whose positions stay parallel. Logout takes the push token off the
 * server, then clears the session and restarts at login.
 */
package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.SimpleExpandableListAdapter
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.MenuModel
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.utils.RunTimePermission
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetDetailFragment
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetFragment
import com.quatezo.PIH.views.fragments.TimeSheet.myTeam.TimeSheetOnBehalfFragment
import com.quatezo.PIH.views.fragments.actions.TeamActionFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitPermitFragment
import com.quatezo.PIH.views.fragments.leave.LeaveMangementFragment
import com.quatezo.PIH.views.fragments.leave.TeamLeaveFragment
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf.MyTeamLetterReqFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestApply.LetterRequestChildListFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestFilter.LetterRequestFilter
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster.LetterRequestMasterFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestSubmit.LetterRequestMasterSubmitFragment
import com.quatezo.PIH.views.fragments.myInformation.MyInformationFragment
import com.quatezo.PIH.views.fragments.myteam.MyTeamFragment
import com.quatezo.PIH.views.fragments.myteamExit.MyTeamExitFragment
import com.quatezo.PIH.views.fragments.notification.NotificationFragment
import com.quatezo.PIH.views.fragments.payslip.OnlinePaySlipFragment
import com.quatezo.PIH.views.fragments.payslip.detailPaySlip.OnlinePaySlipDetailFragment
import com.quatezo.PIH.views.fragments.resignation.ResignationFragment
import com.quatezo.PIH.views.fragments.resignation.resignationSubmit.ResignationSubmitFragment
import com.quatezo.PIH.views.fragments.resignation.resignationSubmit.TerminationSubmitFragment
import com.quatezo.PIH.views.fragments.termination.TerminationFragment
import com.quatezo.PIH.views.fragments.termination.myTeam.MyTeamTerminationFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * The home screen's frame: an action bar driven by the fragments, a side menu and the fragment
 * container. It starts on the home grid.
 */
class MainActivity : AppCompatActivity(), HomeActivityListener {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var runtimePermission: RunTimePermission
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService

    /**
     * Group rows of the side menu; index i here pairs with index i in childList.
     */
    val headerList = ArrayList<MenuModel>()
    /**
     * Child rows per group in the same order as headerList; a group without children holds an
     * empty list.
     */
    private val childList = ArrayList<List<MenuModel>>()

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarView: View
    private lateinit var ivLeftIcon: ImageView
    private lateinit var ivRightIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvRightLabel: TextView
    /**
     * The current fragment's handler for bar clicks; while null, the left icon opens the drawer
     * and the right icon and label do nothing.
     */
    private var actionBarListener: ActionBarIconlistener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.appComponent.inject(this)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        actionBarView = findViewById(R.id.llt_action_bar)
        ivLeftIcon = findViewById(R.id.iv_left_icon)
        ivRightIcon = findViewById(R.id.iv_right_icon)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        tvRightLabel = findViewById(R.id.tv_right_label)
        // Without a listener the left icon opens the side menu.
        ivLeftIcon.setOnClickListener { actionBarListener?.onLeftIconClicked() ?: showSideNavigationDrawer() }
        ivRightIcon.setOnClickListener { actionBarListener?.onRighIconClicked() }
        tvRightLabel.setOnClickListener { actionBarListener?.onRightLabelClicked() }
        setUpMenu()
        // Runs after every push or pop. A top fragment that is not an ActionBarIconlistener loses
        // the click routing, and landing on HOME restores the home bar, which hides the action
        // bar.
        supportFragmentManager.addOnBackStackChangedListener {
            val current = supportFragmentManager.findFragmentById(R.id.flt_content_view)
            if (current !is ActionBarIconlistener) actionBarListener = null
            if (current?.tag == Constant.HOME) resetActionBar(Constant.HOME)
        }
        // Runs on every creation; registerDeviceToken returns early once the token is marked
        // registered.
        registerDeviceToken()
        // Only on a fresh start; after recreation the fragment manager restores the screens
        // itself.
        if (savedInstanceState == null) {
            // HOME goes in first even when a notification follows, so back from the notifications
            // screen returns to it.
            switchFragments(Constant.HOME, null, false, true)
            // A tapped push notification (handed on by the splash screen) opens the notifications.
            if (intent.hasExtra("notid")) switchFragments(Constant.NOTIFICATIONS, intent.extras, false, false)
        }
    }

    /** Side menu: Home, the self-service groups with their screens, and Logout. */
    private fun setUpMenu() {
        // Turns a string resource and a screen tag into a child row for the lists below.
        fun entry(name: Int, tag: String) = MenuModel(getString(name), false, false, tag)
        // Groups are added in display order; Home and Logout have empty child lists, so they have
        // nothing to expand.
        addMenuGroup(MenuModel(getString(R.string.home), true, false, Constant.HOME), emptyList())
        addMenuGroup(MenuModel(getString(R.string.home_employee_self_service), true, true, ""), listOf(
                entry(R.string.home_my_information, Constant.MY_INFORMATION),
                entry(R.string.home_leave, Constant.LEAVE),
                entry(R.string.home_exit_permit, Constant.EXIT_PERMIT),
                entry(R.string.letter_request, Constant.LETTER_REQUEST),
                entry(R.string.home_payslip, Constant.PAY_SLIP),
                entry(R.string.home_timesheet, Constant.TIME_SHEET),
                entry(R.string.resignation, Constant.RESIGNATION),
                entry(R.string.home_notifications, Constant.NOTIFICATIONS)))
        addMenuGroup(MenuModel(getString(R.string.home_manager_self_service), true, true, ""), listOf(
                entry(R.string.home_my_team, Constant.MY_TEAM),
                entry(R.string.home_team_leave, Constant.TEAM_LEAVE),
                entry(R.string.home_team_exit_permit, Constant.TEAM_EXIT_PERMIT),
                entry(R.string.home_team_letter_request, Constant.TEAM_LETTER_REQUEST),
                entry(R.string.termination, Constant.TEAM_TERMINATION),
                entry(R.string.attendance_on_behalf, Constant.TEAM_TIME_SHEET),
                entry(R.string.approvals, Constant.APPROVALS)))
        addMenuGroup(MenuModel(getString(R.string.logout), true, false, ""), emptyList())

        // One key serves both group and child maps, binding each row's text to android.R.id.text1.
        val name = "name"
        val menu = findViewById<ExpandableListView>(R.id.elv_menu)
        // The names are copied into new maps here, so later changes to headerList or childList do
        // not reach the menu.
        menu.setAdapter(SimpleExpandableListAdapter(this,
                headerList.map { mapOf(name to it.menuName) }, android.R.layout.simple_expandable_list_item_1,
                arrayOf(name), intArrayOf(android.R.id.text1),
                childList.map { children -> children.map { mapOf(name to it.menuName) } }, android.R.layout.simple_list_item_1,
                arrayOf(name), intArrayOf(android.R.id.text1)))
        menu.setOnGroupClickListener(GroupClickListener(this))
        menu.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            drawerLayout.closeDrawers()
            // A menu screen opens straight over the home screen.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // With clearBackStack false, the chosen screen replaces HOME and gets a back entry, so
            // back returns home.
            switchFragments(childList[groupPosition][childPosition].url!!, null, false, false)
            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Adding both halves in one call keeps the two lists the same length and aligned.
     */
    private fun addMenuGroup(group: MenuModel, children: List<MenuModel>) {
        headerList.add(group)
        childList.add(children)
    }

    /**
     * Makes a new fragment on every call; an unknown tag gives null. Tags for detail and
     * submission screens are not in the side menu and are reached only through switchFragments.
     */
    private fun newFragment(tag: String): Fragment? = when (tag) {
        Constant.HOME -> HomePageFragment()
        Constant.MY_INFORMATION -> MyInformationFragment()
        Constant.MY_TEAM -> MyTeamFragment()
        Constant.LEAVE -> LeaveMangementFragment()
        Constant.TEAM_LEAVE -> TeamLeaveFragment()
        Constant.EXIT_PERMIT -> ExitPermitFragment()
        Constant.TEAM_EXIT_PERMIT -> MyTeamExitFragment()
        Constant.LETTER_REQUEST -> LetterRequestFragment()
        Constant.TEAM_LETTER_REQUEST -> MyTeamLetterReqFragment()
        Constant.LETTER_REQUEST_CHILD -> LetterRequestChildListFragment()
        Constant.LETTER_REQUEST_FILTER -> LetterRequestFilter()
        Constant.LETTER_REQUEST_MASTER -> LetterRequestMasterFragment()
        Constant.LETTER_SUBMISSION -> LetterRequestMasterSubmitFragment()
        Constant.PAY_SLIP -> OnlinePaySlipFragment()
        Constant.PAY_SLIP_DETAIL -> OnlinePaySlipDetailFragment()
        Constant.TIME_SHEET -> TimeSheetFragment()
        Constant.TIME_SHEET_DETAIL -> TimeSheetDetailFragment()
        Constant.TEAM_TIME_SHEET -> TimeSheetOnBehalfFragment()
        Constant.RESIGNATION -> ResignationFragment()
        "RESIGNATION_SUBMISSION " -> ResignationSubmitFragment()
        Constant.TERMINATION -> TerminationFragment()
        Constant.TEAM_TERMINATION -> MyTeamTerminationFragment()
        Constant.TERMINATION_SUBMISSION -> TerminationSubmitFragment()
        Constant.NOTIFICATIONS -> NotificationFragment()
        Constant.APPROVALS -> TeamActionFragment()
        else -> null
    }

    /**
     * isAdd puts the fragment over the current one instead of replacing it; clearBackStack first
     * returns to the root. A replace after clearing makes a new root (HOME), which back cannot
     * leave; every other change can be undone with back.
     */
    override fun switchFragments(tag: String, args: Bundle?, isAdd: Boolean, clearBackStack: Boolean) {
        // An unknown tag returns before the back stack or the bar is touched.
        val fragment = newFragment(tag) ?: return
        // Null args leave the fragment without arguments.
        fragment.arguments = args
        if (clearBackStack) {
            // Popped immediately, so the transaction below starts from the root.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (isAdd) {
            // Adding leaves the fragment beneath in the container, so both stay until back removes
            // the top.
            transaction.add(R.id.flt_content_view, fragment, tag)
        } else {
            transaction.replace(R.id.flt_content_view, fragment, tag)
        }
        if (isAdd || !clearBackStack) transaction.addToBackStack(tag)
        transaction.commit()
        // The bar resets right after commit, before the new fragment runs, so the fragment's own
        // title, icons and listener are applied over the reset.
        resetActionBar(tag)
    }

    /** The home screen has its own header; any other screen starts from a plain bar it then sets up. */
    private fun resetActionBar(tag: String) {
        // The listener is cleared too, so each fragment must register again after every switch.
        actionBarListener = null
        // The home screen has no action bar; every other tag shows it.
        actionBarView.visibility = if (tag == Constant.HOME) View.GONE else View.VISIBLE
        setTitle("")
        setSubTitle("")
        // The hamburger is the default left icon; with no listener, tapping it opens the drawer.
        setLeftIcon(R.drawable.hamburger3x)
        // -1 hides the right icon, as handled in setIcon.
        setRightIcon(-1)
        showRightLabel(false)
    }

    override fun navigateBack() {
        // Pops one screen while any are stacked; at the root it closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun showSideNavigationDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun setLeftIcon(icon: Int) {
        setIcon(ivLeftIcon, icon)
    }

    override fun setRightIcon(icon: Int) {
        setIcon(ivRightIcon, icon)
    }

    private fun setIcon(view: ImageView, icon: Int) {
        // -1 means no icon and hides the view; any other value is used as a drawable resource id.
        if (icon == -1) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(icon)
            view.visibility = View.VISIBLE
        }
    }

    override fun setActionBarListener(listener: ActionBarIconlistener) {
        // Lasts until the next switchFragments or until the back stack lands on a fragment that is
        // not an ActionBarIconlistener.
        actionBarListener = listener
    }

    override fun showTopActionBar() {
        // Only shows the bar; resetActionBar is what hides it, for HOME.
        actionBarView.visibility = View.VISIBLE
    }

    override fun setTitle(title: String) {
        tvTitle.text = title
    }

    override fun setSubTitle(subTitle: String) {
        tvSubTitle.text = subTitle
        // An empty subtitle hides its line, leaving the title alone.
        tvSubTitle.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showRightLabel(show: Boolean) {
        tvRightLabel.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Asks before signing out; denying leaves everything as it is. */
    fun doLogout() {
        customDialog.showDialog(supportFragmentManager, getString(R.string.home_logout_confirm), getString(R.string.logout),
                getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
            override fun clicked() {
                // Only the allow button starts the sign-out chain.
                removeDeviceToken()
            }
        }, LogoutDenyClick())
    }

    /** The push token is taken off the server first; the session ends whatever the answer. */
    private fun removeDeviceToken() {
        val fcmToken = sessionManager.fcmToken
        // With no token there is nothing to take off the server, so the session ends at once.
        if (fcmToken.isEmpty()) return endSession()
        commonMethods.getFcmRetrofitClient("${Constant.BASE_URL}/").removeDeviceToken(deviceTokenBody(fcmToken))
                .enqueue(RequestCallback(this, RequestCode.REQ_FCM_DE_REGISTER, object : ServiceListener {
                    // Both callbacks end the session, so a failed or rejected removal never blocks
                    // logout.
                    override fun onSuccess(jsonResp: JsonResp, data: String) = endSession()
                    override fun onFailure(jsonResp: JsonResp, data: String) = endSession()
                }))
    }

    /** Registers this device's push token for the signed-in person once per token. */
    private fun registerDeviceToken() {
        val fcmToken = sessionManager.fcmToken
        // Nothing is sent without a token, or once fcmRegister is set.
        if (fcmToken.isEmpty() || sessionManager.fcmRegister) return
        commonMethods.getFcmRetrofitClient("${Constant.BASE_URL}/").registerDeviceToken(deviceTokenBody(fcmToken))
                .enqueue(RequestCallback(this, RequestCode.REQ_FCM_REGISTER, object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        // Only a 200 answer sets the mark; any other answer or a failure leaves it
                        // unset, so the next creation of this screen tries again.
                        if (jsonResp.responseCode == 200) sessionManager.fcmRegister = true
                    }

                    override fun onFailure(jsonResp: JsonResp, data: String) {}
                }))
    }

    /**
     * Builds an array holding one object, e.g. [{"deviceToken":"<token>","personId":"<id>"}]; both
     * register and remove send it.
     */
    private fun deviceTokenBody(fcmToken: String): RequestBody {
        val item = JsonObject()
        item.addProperty("deviceToken", fcmToken)
        item.addProperty("personId", sessionManager.personID)
        val items = JsonArray()
        items.add(item)
        return RequestBody.create(MediaType.parse("application/json"), items.toString())
    }

    /** Clears the session but keeps the user name for the next sign-in, and the device's push token. */
    private fun endSession() {
        // Read before clearAll so they survive it.
        val sessionUserName = sessionManager.getUserName()
        val fcmToken = sessionManager.fcmToken
        sessionManager.clearAll()
        sessionManager.setSessionUserName(sessionUserName)
        sessionManager.fcmToken = fcmToken
        // finishAffinity closes this task's activities before login starts.
        finishAffinity()
        val intent = Intent(this, LoginActivtiy::class.java)
        // CLEAR_TASK works only together with NEW_TASK; together they leave login as the only
        // activity in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
