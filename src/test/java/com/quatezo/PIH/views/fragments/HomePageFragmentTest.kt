/*
 * Tests the home fragment inside MainActivity, fed by the test server. It covers the greeting, the
 * user name, the quote of the day, the notification badge, tile navigation and the one-time
 * guideline. openHome builds the activity and waits until the badge is visible and the quote is
 * non-empty, which the later checks rely on. Tiles are found by building each grid item from the
 * adapter and matching its title text, so lookups go by label rather than position.
 */
package com.quatezo.PIH.views.fragments

import android.content.Intent
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.customviews.HomePageGuideLine
import com.quatezo.PIH.model.quote.Quote
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The home grid, its greeting, quote and unread badge, against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest : ServerTest() {


    private val session get() = CommonMethods().sessionManager

    @Before
    fun signIn() {
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    private fun openHome(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { badge(main).visibility == View.VISIBLE && quote(main).isNotEmpty() }
        return main
    }

    /**
     * Casts whatever fragment is in the content container, so this throws if another fragment has
     * replaced home.
     */
    private fun home(main: MainActivity) =
            main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as HomePageFragment

    private fun grid(main: MainActivity) = home(main).view!!.findViewById<GridView>(R.id.gv_home)!!

    /** The tile the grid shows under this name. */
    private fun tile(main: MainActivity, name: String): View {
        val grid = grid(main)
        // Item views are built from the adapter with no recycled view, so they reflect the data at
        // the time of the call. This is why badge() is called again after every session change.
        // first() throws if no title matches.
        val tiles = (0 until grid.adapter.count).map { grid.adapter.getView(it, null, grid) }
        return tiles.first { it.findViewById<TextView>(R.id.textView4_title)!!.text == name }
    }

    private fun badge(main: MainActivity) = tile(main, "NOTIFICATIONS").findViewById<TextView>(R.id.notification_count)!!

    private fun quote(main: MainActivity) = home(main).view!!.findViewById<TextView>(R.id.tv_home_quote)!!.text.toString()

    @Test
    fun homeGreetsTheUserWithTheQuoteOfTheDayAndTheUnreadCount() {
        val main = openHome()
        val view = home(main).view!!

        // The expected greeting comes from the same helper the app uses, so the check holds at any
        // time of day.
        assertEquals(CommonMethods().getTodayTimeMessage(), view.findViewById<TextView>(R.id.tv_home_greeting)!!.text.toString())
        assertEquals("ahmed.ali", view.findViewById<TextView>(R.id.tv_home_user_name)!!.text.toString())
        // The quote is requested directly from the server for today's date, formatted with
        // Constant.dateStringFormat, and its quote field must match the text shown.
        val today = Constant.dateStringFormat.format(Date())
        val served = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/ords/api/mobile/quote?date=$today").build())
                .execute().body()!!.string()
        assertEquals(Gson().fromJson(served, Quote::class.java).quote, quote(main))
        // The badge and the stored session count must agree.
        assertEquals("3", badge(main).text.toString())
        assertEquals("3", session.notificationCount)
    }

    @Test
    fun aTileOpensItsScreen() {
        val main = openHome()

        tile(main, "LETTER REQUEST").performClick()
        // Idling lets the fragment transaction commit before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)
        assertTrue(shown is LetterRequestFragment)
        // The new screen is tagged with Constant.LETTER_REQUEST and pushed onto the back stack, so
        // back returns to home.
        assertEquals(Constant.LETTER_REQUEST, shown!!.tag)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aComingSoonTileShowsItsDialogAndStaysHome() {
        val main = openHome()

        tile(main, main.getString(R.string.attendence)).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one EditProfileDialog is present.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<EditProfileDialog>().single()
        assertEquals("Coming soon", dialog.view!!.findViewById<TextView>(R.id.dialogTextMessage1)!!.text.toString())
        // Home must still fill the container, because this tile opens only a dialog.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flt_content_view) is HomePageFragment)
    }

    @Test
    fun theBadgeIsACircleUpToTwoDigitsARectangleBeyondAndHiddenAtZero() {
        val main = openHome()
        // createdFromResId tells which drawable resource the badge background was built from.
        assertEquals(R.drawable.circle_badge_background, shadowOf(badge(main).background).createdFromResId)

        // Only the session value changes, yet the rebuilt tile must show it. 150 has three digits,
        // so the rectangle background is expected.
        session.notificationCount = "150"
        assertEquals("150", badge(main).text.toString())
        assertEquals(R.drawable.rect_badge_background, shadowOf(badge(main).background).createdFromResId)

        session.notificationCount = "0"
        // At zero the badge is hidden rather than showing 0.
        assertEquals(View.GONE, badge(main).visibility)
    }

    @Test
    fun aPushBroadcastFetchesTheCountAgain() {
        val main = openHome()
        // The count is cleared first, so reaching 3 again proves that a new fetch happened after
        // the broadcast.
        session.notificationCount = "0"

        // Sent through LocalBroadcastManager, so only receivers in this process registered for the
        // NotificationCount action get it.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("NotificationCount"))
        TestServer.waitFor { session.notificationCount == "3" }

        assertEquals("3", badge(main).text.toString())
    }

    @Test
    fun theGuidelineIsShownOnTheFirstVisitOnly() {
        val first = openHome()
        val guideline = first.supportFragmentManager.fragments.filterIsInstance<HomePageGuideLine>().single()
        assertEquals(first.getString(R.string.home_guideline),
                guideline.view!!.findViewById<TextView>(R.id.tvGuidelineMessage)!!.text.toString())

        guideline.view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        // Idling lets the close take effect before the stored flag is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Closing the guideline stores false for the home-page guideline flag.
        assertEquals(false, PrefManager(RuntimeEnvironment.getApplication()).getHomePageGuideline())
        // A second activity in the same test reads that stored flag and so shows no guideline.
        val again = openHome()
        assertNull(again.supportFragmentManager.fragments.filterIsInstance<HomePageGuideLine>().firstOrNull())
        assertNotNull(home(again).view)
    }
}
