/*
 * Exercises the leave screens of MainActivity under Robolectric against the test HR server that
 * ServerTest exposes as `server`, acting only through views and dialogs. open signs a user in,
 * sets both guideline flags and builds the activity, then taps the Leave tile. tab, choose, day,
 * history, nextError and closeDialog then reach the apply, history, filter and team screens. Each
 * step ends by idling the main looper, so work posted by a click runs before the next assertion.
 * TestServer.waitFor retries the steps that depend on a server answer. Tests check both what the
 * views show and the transactions the server holds: their fields, status and current approver.
 */
package com.quatezo.PIH.views.fragments.leave

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.adapter.DelegatePersonAdapter
import com.quatezo.PIH.adapter.LeaveHistoryAdapter
import com.quatezo.PIH.adapter.TeamLeaveAdapter
import com.quatezo.PIH.model.leave.DelegatePerson
import com.quatezo.PIH.swipeListeners
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.FilterGuidelinePopup
import com.quatezo.PIH.customviews.LeaveHistroyGuideLine
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.shownDialogText
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.resignation.click
import com.quatezo.PIH.views.fragments.resignation.text
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Leave: apply with delegate and submit, history, filter, balance and on behalf of the team, against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaveTest : ServerTest() {

    @Before
    fun noDialogUp() {
        // CustomDialog.shown is read and written on the class, so it outlives a single test;
        // clearing it here makes each test start with it false.
        CustomDialog.shown = false
    }

    /**
     * Runs everything queued on the main looper, so fragment transactions and callbacks posted by
     * a click have finished before the caller looks at the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in and taps the Leave tile. */
    private fun open(user: String, guideline: Boolean = false): MainActivity {
        // The session must exist before the activity is built, because setup() below starts the
        // screens that call the server.
        TestServer.signIn(user, "Welcome1")
        // One argument drives both the leave and the filter guideline flags; the default false
        // keeps their popups from covering the screen, and the history test passes true to see
        // them.
        PrefManager(RuntimeEnvironment.getApplication()).run {
            leavePopup = guideline
            filterPopup = guideline
        }
        // setup() takes the activity through create, start and resume, so the home fragment is
        // already in the content frame when the next line reads it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (shown(main) as HomePageFragment).onGriditemChoosed("LEAVE")
        idle()
        return main
    }

    /**
     * The fragment currently in the content frame; `!!` fails the test at once if the frame is
     * empty.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!

    /**
     * single() throws unless exactly one child fragment of type T exists, so a pager holding two
     * copies of a tab also fails the test.
     */
    private inline fun <reified T> tab(main: MainActivity) = shown(main).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Opens the field's list and picks the row once the list has it. */
    private fun choose(screen: Fragment, field: Int, row: Int) {
        lateinit var list: android.widget.ListView
        // Each retry taps the field again, because the choice dialog can open empty or not at all
        // until the server has sent the list. The block is `(count ?: 0) > row`, since elvis binds
        // tighter than `>`. For example, row 1 needs at least 2 entries, and no dialog counts as
        // 0.
        TestServer.waitFor {
            screen.click(field)
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.also { list = it }?.adapter?.count ?: 0 > row
        }
        // `list` was captured by `also` inside the wait; the wait only returns after a pass that
        // assigned it, so it is initialised here.
        list.performItemClick(null, row, 0)
        idle()
    }

    /** Taps a day of the open calendar dialog, after going back the given months. */
    private fun day(main: MainActivity, day: Int, back: Int = 0) {
        // The calendar is found by its fragment tag in the activity's manager, not through the
        // field that opened it.
        val calendar = (main.supportFragmentManager.findFragmentByTag("diacalendarDialog") as DialogFragment).view!!
        // Each tap on "<" moves the calendar one month back, so `back` is the number of months
        // before the month it opened on.
        repeat(back) { textView(calendar, "<").performClick() }
        // Matches the exact day text, so asking for 2 does not hit 28.
        textView(calendar, "$day").performClick()
        idle()
    }

    private fun textView(root: View, text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the search string, ignoring case,
        // so the exact-match filter below is needed.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Disabled day views are skipped, and first() throws if no enabled view has that exact
        // text; every match is cast to TextView.
        return found.first { (it as TextView).text.toString() == text && it.isEnabled }
    }

    private fun history(main: MainActivity): RecyclerView {
        // Page 1 of the leave pager is the history tab; setting it makes the pager create that
        // fragment.
        shown(main).view!!.findViewById<ViewPager>(R.id.vp_letter_request)!!.currentItem = 1
        val list = tab<LeaveHistoryFragment>(main).view!!.findViewById<RecyclerView>(R.id.rv_history)!!
        // The adapter is attached only once the history has loaded from the server.
        TestServer.waitFor { list.adapter != null }
        // Robolectric does no real layout, so the list is measured and laid out by hand in a 1000
        // by 3000 box. Only then does it create child views for getChildAt; rows that fall below
        // that height get no child.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list
    }

    /**
     * Reads the status text of each laid-out row in screen order; rows beyond the laid-out height
     * are not included.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvStatus_leave)!!.text.toString() }

    /** Taps Next and waits for the error shown, then closes it. */
    private fun nextError(main: MainActivity, error: String) {
        tab<LeaveApplyFragment>(main).click(R.id.tvNextbtn)
        // The test fails at the wait if a different message, or none, is shown.
        TestServer.waitFor { shownDialogText(main) == error }
        closeDialog(main)
    }

    private fun closeDialog(main: MainActivity, button: Int = R.id.customOkTxt) {
        lateinit var dialog: View
        // Takes the newest CustomDialog fragment once its view exists. The default button is OK;
        // tests pass customAllowTxt to confirm a question instead.
        TestServer.waitFor { main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().lastOrNull()?.view?.also { dialog = it } != null }
        dialog.findViewById<View>(button)!!.performClick()
        idle()
    }

    @Test
    fun anEmployeeAppliesWithADelegateAndSubmitsToTheLineManager() {
        val main = open("mona.saleh")
        val apply = tab<LeaveApplyFragment>(main)
        // Row 0 of the leave type list; the balance below is loaded for that type after the pick.
        choose(apply, R.id.edtLeaveType, 0)
        TestServer.waitFor { apply.text(R.id.tvBalance) == "21.0" }
        apply.click(R.id.edtStartDate)
        // The calendar opens on the current month; days 28 to 30 of that month give the three days
        // checked next, counting both ends.
        day(main, 28)
        apply.click(R.id.edtEndDate)
        day(main, 30)
        assertEquals("3", apply.text(R.id.tvTotalDays))

        apply.click(R.id.edtDelegate)
        val delegates = shown(main) as LeaveDelegateFragment
        val list = delegates.view!!.findViewById<RecyclerView>(R.id.rvDelegate)!!
        // The delegate list shows four people before any search; typing "lay" narrows it to one
        // row.
        TestServer.waitFor { list.adapter?.itemCount == 4 }
        delegates.view!!.findViewById<EditText>(R.id.edtSearchDelegate)!!.setText("lay")
        TestServer.waitFor { list.adapter!!.itemCount == 1 }
        // Lays the delegate list out so row 0 has a child view to click, just as history() does
        // for the history list.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).findViewById<View>(R.id.tvDelegateName)!!.performClick()
        idle()
        assertEquals("Layla Noor", apply.text(R.id.edtDelegate))
        apply.view!!.findViewById<EditText>(R.id.edtComments)!!.setText("Family trip")
        apply.click(R.id.tvNextbtn)

        // Next saves the leave and swaps the shown fragment to the submission screen; this waits
        // until that screen's approver list has an adapter.
        TestServer.waitFor { (shown(main) as? LeaveSubmissionFragment)?.view?.findViewById<RecyclerView>(R.id.rv_approverList)?.adapter != null }
        val review = shown(main)
        // The submission screen carries the server's transaction id in its arguments, which keys
        // `server.transactions`.
        val trx = server.transactions[review.arguments!!.getInt("trxid")]!!
        val start = LocalDate.now().withDayOfMonth(28)
        // Dates go to the server as midnight UTC ISO strings, and the end date is the start plus 2
        // days (28 + 2 = 30). The delegate is stored by person id. Only the listed keys are
        // compared, with the status added under "status".
        assertEquals(mapOf("START_DATE" to "${start}T00:00:00Z", "END_DATE" to "${start.plusDays(2)}T00:00:00Z", "ABSENCE_TYPE" to "Annual Leave",
                "ABSENCE_DAYS" to "3", "REPLACE_PERSON_ID" to "1003", "COMMENTS" to "Family trip", "status" to HrServer.SAVED),
                trx.fields.filterKeys { it in listOf("START_DATE", "END_DATE", "ABSENCE_TYPE", "ABSENCE_DAYS", "REPLACE_PERSON_ID", "COMMENTS") } + ("status" to trx.status))
        // The review shows 5 summary rows and 2 approvers for this request.
        assertEquals(5, review.view!!.findViewById<RecyclerView>(R.id.rv_uiData)!!.adapter!!.itemCount)
        assertEquals(2, review.view!!.findViewById<RecyclerView>(R.id.rv_approverList)!!.adapter!!.itemCount)

        review.click(R.id.tvSubmitBtn)
        TestServer.waitFor { shownDialogText(main) == "Your leave request has been submitted for approval" }
        // Submitting moves the same transaction from SAVED to PENDING, and its current approver
        // step points at person "1000".
        assertEquals(listOf(HrServer.PENDING, "1000"), listOf(trx.status, trx.approvers[trx.step]))
        closeDialog(main)
        // Closing the confirmation leaves a fresh apply form with an empty leave type.
        assertEquals("", tab<LeaveApplyFragment>(main).text(R.id.edtLeaveType))
    }

    @Test
    fun theFormNeedsTypeAndDatesAndTheServerChecksTheBalance() {
        val main = open("khalid.omar")
        val apply = tab<LeaveApplyFragment>(main)
        // The form's checks come in a fixed order: type, start date, end date, then the server's
        // balance check; each error is closed before the next step.
        nextError(main, "Please choose a leave type.")
        choose(apply, R.id.edtLeaveType, 1)
        // Row 1 of this user's leave types has a balance of 5.0.
        TestServer.waitFor { apply.text(R.id.tvBalance) == "5.0" }
        nextError(main, "Please select the start date.")
        apply.click(R.id.edtStartDate)
        day(main, 20)
        nextError(main, "Please select the end date.")
        apply.click(R.id.edtEndDate)
        day(main, 30)
        // Day 20 to day 30 is 11 days, which is more than the 5.0 balance, so the server refuses
        // the save.
        nextError(main, "Not enough leave balance")
        // The refused save leaves no SAVED leave for person 1004 on the server.
        assertFalse(server.transactions.values.any { it.kind == "LEAVE" && it.personId == "1004" && it.status == HrServer.SAVED })
    }

    @Test
    fun historyShowsTheGuidelineOnceDeletesWhatIsNotApprovedAndReopensASavedLeave() {
        // Adds a second leave for person 1001 that copies transaction 101's fields and is
        // submitted at once, so the history holds an extra pending leave to withdraw later.
        val withdrawn = server.newTransaction("LEAVE", "XXPIH_LEAVE", "1001", "1001").apply { fields.putAll(server.transactions[101]!!.fields); server.submit(this) }
        val main = open("ahmed.ali", guideline = true)
        // With guideline = true the history guideline is shown on open; closing it clears
        // leavePopup, so it is shown once.
        main.supportFragmentManager.fragments.filterIsInstance<LeaveHistroyGuideLine>().single().view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        assertFalse(PrefManager(main).leavePopup)
        val list = history(main)
        // The history rows in screen order; row 3 is the approved leave and row 1 the saved one
        // used below.
        assertEquals(listOf(HrServer.PENDING, HrServer.SAVED, HrServer.PENDING, HrServer.APPROVED), rows(list))

        list.getChildAt(3).findViewById<View>(R.id.ivDeleteHistory)!!.performClick()
        TestServer.waitFor { shownDialogText(main) == "An approved leave cannot be deleted." }
        closeDialog(main)

        // Tapping a saved leave reopens it in the apply tab, filled in, with Next relabelled
        // Update.
        list.getChildAt(1).findViewById<View>(R.id.root_card_view)!!.performClick()
        val apply = tab<LeaveApplyFragment>(main)
        TestServer.waitFor { apply.text(R.id.tvNextbtn) == "Update" }
        assertEquals(listOf("Annual Leave", "10 Jan 2027", "12 Jan 2027", "Mona Saleh", "Trip", "ticket.pdf"),
                listOf(R.id.edtLeaveType, R.id.edtStartDate, R.id.edtEndDate, R.id.edtDelegate, R.id.edtComments, R.id.tvAttachmentName).map { apply.text(it) })
        apply.click(R.id.tvNextbtn)
        TestServer.waitFor { shown(main).view?.findViewById<RecyclerView>(R.id.rv_approverList)?.adapter != null }
        // Updating keeps transaction 102, so no new transaction is made; the review and the server
        // both show the comment.
        assertEquals(listOf(102, "Trip", "Trip"), listOf(shown(main).arguments!!.getInt("trxid"), shown(main).text(R.id.tvComments), server.transactions[102]!!.fields["COMMENTS"]))
        // Cancel on the review saves the request for later, and the transaction stays SAVED.
        shown(main).click(R.id.tvCancel)
        TestServer.waitFor { shownDialogText(main) == "Your request is saved for later." }
        closeDialog(main)
        assertEquals(HrServer.SAVED, server.transactions[102]!!.status)
        // The filter guideline appears only after returning from the review, and closing it clears
        // filterPopup.
        main.supportFragmentManager.fragments.filterIsInstance<FilterGuidelinePopup>().single().view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
        assertFalse(PrefManager(main).filterPopup)

        // A pending leave is withdrawn as a saved one is deleted.
        for (left in listOf(3, 2)) {
            history(main).getChildAt(0).findViewById<View>(R.id.ivDeleteHistory)!!.performClick()
            closeDialog(main, R.id.customAllowTxt)
            TestServer.waitFor { history(main).childCount == left }
        }
        // Neither the withdrawn pending leave nor saved transaction 102 remains on the server.
        assertFalse(server.transactions.containsKey(withdrawn.trxId) || server.transactions.containsKey(102))
    }

    @Test
    fun theFilterNarrowsTheHistoryByStatusAndDateUntilReset() {
        val main = open("ahmed.ali")
        // The toolbar's right icon opens the history filter screen.
        main.findViewById<View>(R.id.iv_right_icon)!!.performClick()
        idle()
        val filter = shown(main) as LeavefilterFragment
        choose(filter, R.id.edtStatusFilter, 1)
        filter.click(R.id.edtStartDateFilter)
        val now = LocalDate.now()
        // `back` is the count of whole months from the current month back to month 11 of the year
        // written in the code. For example, a current month two months after it gives 2 taps on
        // "<".
        day(main, 28, (now.year - 2026) * 12 + now.monthValue - 11)
        assertEquals("28 Nov 2026", filter.text(R.id.edtStartDateFilter))
        filter.click(R.id.tvNextbtn)
        idle()
        val list = history(main)
        // The status and start date filter leaves a single pending row, and the next line checks
        // its start date.
        assertEquals(listOf(HrServer.PENDING), rows(list))
        assertEquals("01 Dec 2026", list.getChildAt(0).findViewById<TextView>(R.id.tv_startDate)!!.text.toString())

        tab<LeaveHistoryFragment>(main).click(R.id.tvResetFilter)
        // Reset brings back rows of more than one status; it polls because the list reloads from
        // the server.
        TestServer.waitFor { rows(history(main)).containsAll(listOf(HrServer.PENDING, HrServer.APPROVED)) }
    }

    @Test
    fun theBalanceIsReadAsOfAPickedDate() {
        val main = open("ahmed.ali")
        val apply = tab<LeaveApplyFragment>(main)
        choose(apply, R.id.edtLeaveType, 0)
        // Without a chosen date, the balance of type row 0 is read as of today.
        TestServer.waitFor { apply.text(R.id.tvBalance) == "18.0" }
        apply.click(R.id.tvBalanceDate)
        val now = LocalDate.now()
        // Same month arithmetic as the filter test: the count of months back to month 9 of the
        // year in the code.
        day(main, 28, (now.year - 2026) * 12 + now.monthValue - 9)
        assertEquals("28 Sep 2026", apply.text(R.id.tvBalanceDate))
        // Picking an earlier date reloads the balance as of that date, which differs from today's.
        TestServer.waitFor { apply.text(R.id.tvBalance) == "21.0" }
    }

    @Test
    fun aManagerSearchesTheTeamOpensASubTeamAndSeesAMembersLeave() {
        TestServer.signIn("sara.khan", "Welcome1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the team leave screen straight from the activity, skipping the home grid.
        main.switchFragments(Constant.TEAM_LEAVE, null, false, false)
        idle()
        val team = shown(main).view!!.findViewById<ExpandableListView>(R.id.elv_team)!!
        // The team list is an expandable list with one group per team member; three groups load
        // for this manager.
        TestServer.waitFor { team.expandableListAdapter?.groupCount == 3 }
        val adapter = team.expandableListAdapter as TeamLeaveAdapter
        main.findViewById<EditText>(R.id.edt_team_search)!!.setText("mon")
        // The search filters the groups by name and ignores case: "mon" matches a name starting
        // with an upper-case M.
        assertEquals(listOf("Mona Saleh"), (0 until adapter.groupCount).map { adapter.getGroup(it).fullname })
        // Clearing the search restores all groups before they are used by index below.
        main.findViewById<EditText>(R.id.edt_team_search)!!.setText("")

        // getGroupView with a null convert view builds a new header; clicking its expand icon
        // expands group 0 in the real list.
        adapter.getGroupView(0, false, null, team).findViewById<View>(R.id.expand_icon)!!.performClick()
        TestServer.waitFor { team.isGroupExpanded(0) }
        // A child row opens that member's history; the person id passed in the arguments is
        // checked next.
        adapter.getChildView(0, 0, true, null, team).findViewById<View>(R.id.rlt_child_profile)!!.performClick()
        idle()
        assertEquals("1004", shown(main).arguments!!.getString("PersonId"))
        assertEquals(listOf(HrServer.PENDING), rows(history(main)))

        // A header view reused for someone with no sub-team flag shows no expand icon.
        val other = (1 until adapter.groupCount).first { adapter.getGroup(it).subEmployes == null }
        adapter.getGroup(other).empsub = null
        // A header built for group 0, whose icon is shown, is then handed back as the convert view
        // for that other group; the icon must turn GONE and must not keep group 0's state.
        val reused = adapter.getGroupView(0, false, null, team)
        assertEquals(View.GONE, adapter.getGroupView(other, false, reused, team).findViewById<View>(R.id.expand_icon)!!.visibility)
    }

    /** A history row view bound again lets a pending leave swipe and keeps one swipe listener; a tap on a row being removed is dropped. */
    @Test
    fun aReboundHistoryRowLetsAPendingLeaveSwipe() {
        val list = history(open("ahmed.ali"))
        val adapter = list.adapter as LeaveHistoryAdapter
        val approved = rows(list).indexOf(HrServer.APPROVED)
        // One holder is bound first to the approved row and then to a pending row, as when a
        // scrolled view is reused.
        val row = adapter.onCreateViewHolder(list, approved).also { adapter.onBindViewHolder(it, approved); adapter.onBindViewHolder(it, rows(list).indexOf(HrServer.PENDING)) }
        // After the rebind the pending leave can be swiped right, so the approved row's lock does
        // not carry over.
        assertTrue(row.swipeLayout.isRightSwipeEnabled)
        // swipeListeners counts the listeners on the swipe layout; one means binding twice does
        // not stack a second listener.
        assertEquals(1, row.swipeLayout.swipeListeners())
        row.ivDeleteBtn.performClick()
        // A tap on the row after its delete was tapped is dropped; the test passes as long as
        // neither click throws.
        row.rootLayout.performClick()
    }

    /** A delegate with no name matches no search and shows blank on a reused row. */
    @Test
    fun aDelegateWithNoNameIsLeftOutOfASearch() {
        val main = open("mona.saleh")
        // The second delegate has no name set.
        val people = listOf(DelegatePerson().apply { personname = "Layla Noor" }, DelegatePerson())
        val adapter = DelegatePersonAdapter(main, people, object : DelegatePersonAdapter.DelegatePersonListener { override fun onPersonChoosed(person: DelegatePerson) {} })
        // Binds the named person, then the nameless one into the same holder, so the name field
        // must be cleared and must not keep the earlier text.
        val row = adapter.onCreateViewHolder(FrameLayout(main), 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }
        assertEquals("", row.tvPersonName.text.toString())
        // The search skips the nameless person without failing and leaves only the single name
        // that contains "lay".
        adapter.filter.filter("lay")
        TestServer.waitFor { adapter.itemCount == 1 }
    }
}
