/*
 * Checks MainActivity, the frame that holds the screens: each test signs in, builds the activity
 * and reads the fragment in flt_content_view, the back-stack count and the action bar's
 * visibility. The side menu is driven through its ExpandableListView by flat positions built from
 * packed group and child positions. Logout is checked end to end, including that the server
 * dropped the device token, by trying to remove it again. The action-bar tests attach an
 * ActionBarIconlistener and record which icon each tap reached.
 */
package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment
import com.quatezo.PIH.views.fragments.myInformation.MyInformationFragment
import com.quatezo.PIH.views.fragments.notification.NotificationFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home frame: side menu, fragment changes, action bar and logout, against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ServerTest() {


    /**
     * The getter builds a new CommonMethods on each access, so every read sees what the app has
     * stored by then.
     */
    private val session get() = CommonMethods().sessionManager

    @Before
    fun signIn() {
        // CustomDialog.shown is companion state that outlives a test, so it is reset before the
        // sign-in.
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)

    private fun menu(main: MainActivity) = main.findViewById<ExpandableListView>(R.id.elv_menu)!!

    /** Taps a menu group and lets GroupClickListener's delayed action run. */
    private fun tapMenuGroup(main: MainActivity, name: String) {
        // indexOfFirst gives -1 if no group has that name, which makes the clicked position
        // invalid.
        val group = main.headerList.indexOfFirst { it.menuName == name }
        val menu = menu(main)
        // performItemClick takes a flat list position, so the packed group position is converted
        // first; a click on a group row goes to the list's group click listener.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0)
        // Advancing 250 ms has to cover the listener's delay; a longer delay would leave the
        // assertions running before the action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private fun tapMenuChild(main: MainActivity, group: Int, child: Int) {
        val menu = menu(main)
        // Child rows have flat positions only while their group is expanded, so the group is
        // expanded before converting.
        menu.expandGroup(group)
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The body is a JSON array holding one object with the device token.
     */
    private fun deviceTokenBody(token: String) =
            RequestBody.create(MediaType.parse("application/json"), "[{\"deviceToken\":\"$token\"}]")

    @Test
    fun startsOnHomeWithItsOwnHeaderInsteadOfTheActionBar() {
        val main = openMain()

        assertTrue(shown(main) is HomePageFragment)
        // Home is added under the tag HOME, which the back-stack test later finds it by.
        assertEquals("HOME", shown(main)!!.tag)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llt_action_bar)!!.visibility)
        // Home is the root screen, not a back-stack entry.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aMenuEntryOpensItsScreenAndHomeComesBack() {
        val main = openMain()

        // Group 1, child 3 is the letter-request entry in the menu's order.
        tapMenuChild(main, 1, 3)
        assertTrue(shown(main) is LetterRequestFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.llt_action_bar)!!.visibility)
        assertEquals("LETTER REQUEST", main.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        tapMenuGroup(main, main.getString(R.string.home))
        assertTrue(shown(main) is HomePageFragment)
        // Going Home from the menu empties the back stack rather than adding an entry.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llt_action_bar)!!.visibility)
    }

    @Test
    fun logoutRemovesTheDeviceTokenClearsTheSessionButTheUserNameAndOpensLogin() {
        // Set before the activity starts so it registers this token; waiting for fcmRegister
        // ensures the server holds it before logout.
        session.fcmToken = "device-of-ahmed"
        val main = openMain()
        TestServer.waitFor { session.fcmRegister }

        tapMenuGroup(main, main.getString(R.string.logout))
        assertEquals(main.getString(R.string.home_logout_confirm), shownDialogText(main))
        main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
                .view!!.findViewById<View>(R.id.customAllowTxt)!!.performClick()
        TestServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }

        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivtiy::class.java.name, login.component!!.className)
        // Masking leaves other flags out of the check, while both CLEAR_TOP and CLEAR_TASK must be
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(main.isFinishing)
        assertEquals("", session.token)
        assertEquals("", session.personID)
        assertEquals("ahmed.ali", session.sessionUserName)
        // The server no longer holds the device's token.
        val again = CommonMethods().getFcmRetrofitClient("${Constant.BASE_URL}/")
                .removeDeviceToken(deviceTokenBody("device-of-ahmed")).execute()
        // 404 on a second removal shows logout already took the token off the server.
        assertEquals(404, again.code())
    }

    @Test
    fun denyingLogoutKeepsTheSession() {
        val main = openMain()
        val token = session.token

        tapMenuGroup(main, main.getString(R.string.logout))
        main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
                .view!!.findViewById<View>(R.id.customDenyTxt)!!.performClick()
        // Idling lets anything the deny button posted run before the session is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(token, session.token)
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(shown(main) is HomePageFragment)
    }

    @Test
    fun navigateBackPopsTheBackStackThenFinishesAtTheRoot() {
        val main = openMain()
        // With both flags false the switch adds a back-stack entry over home.
        main.switchFragments(Constant.MY_INFORMATION, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is MyInformationFragment)

        // The first back pops to home, hiding the action bar again, and the activity stays open.
        main.navigateBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is HomePageFragment)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llt_action_bar)!!.visibility)
        assertFalse(main.isFinishing)

        // At the root with an empty back stack, going back finishes the activity.
        main.navigateBack()
        assertTrue(main.isFinishing)
    }

    @Test
    fun submitThenReturnGoesBackToTheRootAndAddsOverHome() {
        val main = openMain()
        main.switchFragments(Constant.MY_INFORMATION, null, false, false)
        main.switchFragments(Constant.NOTIFICATIONS, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Each switch with both flags false added one entry, so two screens sit over home.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)

        val args = Bundle()
        args.putInt("PersonId", 1001)
        // With both flags true the switch goes back to the root and then adds the new screen.
        main.switchFragments(Constant.MY_INFORMATION, args, true, true)
        shadowOf(Looper.getMainLooper()).idle()

        // One entry remains: the earlier entries were popped, the notification screen is gone, and
        // home stays added under the new screen.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertTrue(shown(main) is MyInformationFragment)
        // The Bundle given to switchFragments becomes the new fragment's arguments.
        assertEquals(1001, shown(main)!!.arguments!!.getInt("PersonId"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("HOME")!!.isAdded)
        assertNull(main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().firstOrNull())
    }

    @Test
    fun actionBarIconsGoToTheListenerAndMinusOneHidesThem() {
        val main = openMain()
        main.switchFragments(Constant.MY_INFORMATION, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        val taps = ArrayList<String>()
        // A set listener receives all three taps; the next test shows the left icon's behaviour
        // without one.
        main.setActionBarListener(object : ActionBarIconlistener {
            override fun onLeftIconClicked() { taps.add("left") }
            override fun onRighIconClicked() { taps.add("right") }
            override fun onRightLabelClicked() { taps.add("label") }
        })
        val right = main.findViewById<ImageView>(R.id.iv_right_icon)!!
        val label = main.findViewById<View>(R.id.tv_right_label)!!

        main.setRightIcon(R.drawable.filter)
        main.showRightLabel(true)
        main.setSubTitle("( Car Loan )")
        main.findViewById<View>(R.id.iv_left_icon)!!.performClick()
        right.performClick()
        label.performClick()

        assertEquals(listOf("left", "right", "label"), taps)
        // The shadow drawable records the resource it came from, proving setRightIcon loaded that
        // id.
        assertEquals(R.drawable.filter, shadowOf(right.drawable).createdFromResId)
        assertEquals("( Car Loan )", main.findViewById<TextView>(R.id.tv_sub_title)!!.text.toString())
        // Passing -1 hides the icon rather than loading a resource.
        main.setRightIcon(-1)
        main.setLeftIcon(-1)
        assertEquals(View.GONE, right.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_left_icon)!!.visibility)
    }

    @Test
    fun withoutAListenerTheLeftIconOpensTheSideMenu() {
        val main = openMain()
        main.switchFragments(Constant.MY_INFORMATION, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val states = ArrayList<Int>()
        // The listener records each drawer state change, the only sign the drawer began to open.
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states.add(newState) }
        })

        main.findViewById<View>(R.id.iv_left_icon)!!.performClick()

        // The drawer starts sliding in; its animation needs frames that the test doesn't draw.
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)
        // assertSame on the class requires exactly this fragment class still shown, so the tap
        // opened the menu without changing screen.
        assertSame(MyInformationFragment::class.java, shown(main)!!.javaClass)
    }
}
