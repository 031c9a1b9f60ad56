/*
 * Reads the four My Information tabs for a signed-in employee from the test HR server. The texts
 * extension binds every adapter item into a new holder, so all rows are read without laying out
 * the list. tab moves the pager to a page and returns that page's fragment view, and rows joins
 * the two. Tests cover tab titles and row values, the empty state for a user with no records, the
 * guideline shown once, a server error message, and rebinding a reused row.
 */
package com.quatezo.PIH.views.fragments.myInformation

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.adapter.EmployeeAdapter
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.myinformation.Absence
import com.quatezo.PIH.model.myinformation.Employment
import com.quatezo.PIH.model.myinformation.Performance
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.MyinformationGuideline
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.shownDialogText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text each row of the list shows in the view `id`, bound through the list's own adapter. */
@Suppress("UNCHECKED_CAST")
internal fun RecyclerView.texts(id: Int): List<String> {
    // The unchecked cast lets the generic createViewHolder and bindViewHolder take any holder this
    // list's adapter makes.
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until a.itemCount).map { i ->
        val holder = a.createViewHolder(this, a.getItemViewType(i))
        a.bindViewHolder(holder, i)
        holder.itemView.findViewById<TextView>(id)!!.text.toString()
    }
}

/** My information's four tabs, read from the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyInformationFragmentTest : ServerTest() {

    @Before
    fun signIn() {
        // The dialog flag is static, so it is cleared before each test.
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switches straight to My Information; idling lets the switch and its first server calls
        // run.
        main.switchFragments(Constant.MY_INFORMATION, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun pager(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!
            .view!!.findViewById<ViewPager>(R.id.vp_my_information)!!

    /** Shows the tab and gives its list. */
    private fun tab(main: MainActivity, position: Int): View {
        val pager = pager(main)
        // Setting the page makes the pager create that tab's fragment; idle then lets it attach
        // and load.
        pager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // Asking the adapter for the current position gives that page's fragment, whose view holds
        // the list.
        return (pager.adapter!!.instantiateItem(pager, position) as Fragment).view!!
    }

    private fun rows(main: MainActivity, position: Int, id: Int) =
            tab(main, position).findViewById<RecyclerView>(R.id.rv_myinformation)!!.texts(id)

    @Test
    fun theFourTabsShowTheUsersRecords() {
        val main = open()
        // The pager's adapter is set once the screen is ready, so the tabs are read only after
        // that.
        TestServer.waitFor { pager(main).adapter != null }

        val tabs = main.findViewById<TabLayout>(R.id.tabs_my_information)!!
        assertEquals(listOf("EMPLOYMENT", "SALARY", "PERFORMANCE", "ABSENCE"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // This user has two records on each tab, listed in the order the server returns them.
        assertEquals(listOf("Accountant", "Junior Accountant"), rows(main, 0, R.id.tv_position))
        assertEquals(listOf("QAR 14500", "QAR 12800"), rows(main, 1, R.id.tv_monthlySalary))
        assertEquals(listOf("7", "6"), rows(main, 1, R.id.tv_grade))
        assertEquals(listOf("Exceeds Expectations", "Meets Expectations"), rows(main, 2, R.id.tv_grade))
        assertEquals(listOf("Annual Leave", "Sick Leave"), rows(main, 3, R.id.tv_leavetype1))
        assertEquals(listOf("14", "2"), rows(main, 3, R.id.tv_number_of_days))
    }

    @Test
    fun aTabWithoutRecordsSaysSo() {
        // Signs in again as a user with no records, replacing the session made in @Before.
        TestServer.signIn("mona.saleh", "Welcome1")
        val main = open()
        TestServer.waitFor { pager(main).adapter != null }

        (0..3).forEach { assertEquals(View.VISIBLE, tab(main, it).findViewById<View>(R.id.tv_no_data)!!.visibility) }
    }

    @Test
    fun theGuidelineIsShownOnTheFirstVisitOnly() {
        val first = open()
        val guideline = first.supportFragmentManager.fragments.filterIsInstance<MyinformationGuideline>().single()
        // Closing the guideline records that it was seen, so it is not shown again.
        guideline.view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A second activity opened in the same test shows no guideline.
        assertNull(open().supportFragmentManager.fragments.filterIsInstance<MyinformationGuideline>().firstOrNull())
    }

    @Test
    fun aServerErrorIsShown() {
        // After sign-in, the stored person id is replaced with one the server does not know, so
        // the screen's calls fail.
        CommonMethods().sessionManager.setpersonId("9999")
        val main = open()

        TestServer.waitFor { shownDialogText(main) != null }
        // The server's error text is shown to the user as it was returned.
        assertEquals("Unknown person", shownDialogText(main))
    }

    /** A row view bound again blanks what its new record lacks. */
    @Test
    fun aReboundRowShowsOnlyItsOwnRecord() {
        val main = open()
        val none = object : OnItemClickListener { override fun onItemClick(position: Any?) {} }
        // Builds an adapter for the given tab key, then binds the full first record and the empty
        // second record into the same holder. It returns the texts of the given views as they read
        // after the second bind.
        fun shown(tab: String, records: List<Any>, vararg ids: Int) = EmployeeAdapter(main, records, none, tab).run {
            onCreateViewHolder(FrameLayout(main), 0).also { onBindViewHolder(it, 0); onBindViewHolder(it, 1) }.itemView.let { row -> ids.map { row.findViewById<TextView>(it)!!.text.toString() } }
        }
        // The records use the server's ISO date form.
        val start = "2020-01-01T00:00:00Z"
        val end = "2020-12-31T00:00:00Z"
        // Every value is blank, so nothing from the first record carries over to a record that
        // lacks it.
        assertEquals(listOf("", "", ""), shown("employee", listOf(Employment().apply { startdate = start; enddate = end; desgination = "Accountant" }, Employment()),
                R.id.tv_startDate, R.id.tv_endDate, R.id.tv_position))
        assertEquals(listOf("", "", ""), shown("performance", listOf(Performance().apply { periodstartdate = start; periodenddate = end; lastRating = "4" }, Performance()),
                R.id.tv_startDate, R.id.tv_endDate, R.id.tv_grade))
        assertEquals(listOf("", ""), shown("absence", listOf(Absence().apply { absencetype = "Annual Leave"; noofdays = 3 }, Absence()),
                R.id.tv_leavetype1, R.id.tv_number_of_days))
    }
}
