/*
 * Tests exit permits end to end against the test server. It covers filling the apply form through
 * its date and time pickers, reviewing and then submitting or saving for later, and field checks
 * on Next. It also covers the history list with delete and applying for a team member. open signs
 * in a user and switches MainActivity to a permit screen. The apply and history tabs are child
 * fragments of ExitPermitFragment, while review and team screens fill the content container.
 * server.transactions is read back so each test checks both what is shown and what was stored.
 */
package com.quatezo.PIH.views.fragments.exitPermit

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.adapter.ApproverListLetterRequestAdapter
import com.quatezo.PIH.adapter.ExitHistoryAdapter
import com.quatezo.PIH.adapter.TeamExitAdapter
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.model.exitpermit.ExitHistory
import com.quatezo.PIH.swipeListeners
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.shownDialogText
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Exit permits: apply, review and submit, history, and on behalf of the team, against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExitPermitTest : ServerTest() {

    @Before
    fun noDialogUp() {
        // Cleared before each test so a dialog flag left by an earlier test does not carry over.
        CustomDialog.shown = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(user: String, tag: String): MainActivity {
        // Signing in comes before the activity is built, so the screen opens as that user.
        TestServer.signIn(user, "Welcome1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(tag, null, false, false)
        idle()
        return main
    }

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)

    /**
     * The container must hold ExitPermitFragment, or the cast fails, and it must have exactly one
     * child fragment of type T.
     */
    private inline fun <reified T> tab(main: MainActivity) =
            (shown(main) as ExitPermitFragment).childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string. A match inside an earlier child wins over later siblings, and null is returned if
     * nothing matches.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).withText(text) }.firstOrNull() }

    private fun tap(view: View?, id: Int) {
        view!!.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Picks a day of the calendar (of next month, for a departure) and then the time. */
    private fun pick(main: MainActivity, field: Int, day: Int, hour: Int, minute: Int) {
        tap(tab<ExitApplyFragment>(main).view, field)
        // The calendar is the dialog fragment tagged diacalendarDialog. For a departure, its ">"
        // control is pressed once to move to the next month.
        val calendar = (main.supportFragmentManager.findFragmentByTag("diacalendarDialog") as DialogFragment).view!!
        if (field == R.id.edtDepartureDate) calendar.withText(">")!!.performClick()
        calendar.withText("$day")!!.performClick()
        idle()
        // Picking a day opens a time picker. The latest shown dialog is taken, its time is set and
        // the positive button confirms it.
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(hour, minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Fills the form (next month's 10th 09:30 to 12th 17:00) and taps Next. */
    private fun apply(main: MainActivity, reason: String) {
        pick(main, R.id.edtDepartureDate, 10, 9, 30)
        pick(main, R.id.edtReturnDate, 12, 17, 0)
        tab<ExitApplyFragment>(main).view!!.findViewById<EditText>(R.id.edtReason)!!.setText(reason)
        tap(tab<ExitApplyFragment>(main).view, R.id.tvNextbtn)
        TestServer.waitFor { shown(main) is ExitSubmissionFragment }
    }

    /**
     * The last stored EXIT transaction of this person in the map's iteration order. It throws if
     * there is none.
     */
    private fun lastPermit(personId: String) = server.transactions.values.last { it.kind == "EXIT" && it.personId == personId }

    private fun approvers(main: MainActivity): List<String?> {
        val list = shown(main)!!.view!!.findViewById<RecyclerView>(R.id.rv_approverList)!!
        TestServer.waitFor { list.adapter != null }
        // Reads the approver names from the review screen's adapter once it is set.
        return (list.adapter as ApproverListLetterRequestAdapter).approverList.map { it.nAME }
    }

    /**
     * Clicks a button on the most recent CustomDialog: OK by default, or another id such as
     * customAllowTxt to confirm.
     */
    private fun dismissDialog(main: MainActivity, button: Int = R.id.customOkTxt) =
            tap(main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().last().view, button)

    @Test
    fun aPermitAppliedForAndSubmittedGoesToTheLineManager() {
        val main = open("layla.noor", Constant.EXIT_PERMIT)
        apply(main, "Clinic visit")

        val permit = lastPermit("1003")
        // Next alone leaves the permit SAVED, and only Submit moves it on.
        assertEquals(HrServer.SAVED, permit.status)
        assertEquals("Clinic visit", permit.fields["REASON"])
        // The chosen 09:30 on the 10th must be stored as a value ending -10T09:30:00Z, and 17:00
        // on the 12th as one ending -12T17:00:00Z.
        assertTrue(permit.fields["START_DATE"]!!.endsWith("-10T09:30:00Z") && permit.fields["END_DATE"]!!.endsWith("-12T17:00:00Z"))
        assertEquals(listOf("Sara Khan"), approvers(main))
        assertEquals("Clinic visit", shown(main)!!.view!!.findViewById<TextView>(R.id.tvComments)!!.text.toString())

        tap(shown(main)!!.view, R.id.tvSubmitBtn)
        TestServer.waitFor { shownDialogText(main) == "Your request has been submitted for approval" }
        assertEquals(HrServer.PENDING, permit.status)
        // After submitting, the permit is PENDING and the approver at its current step is person
        // 1000.
        assertEquals("1000", permit.approvers[permit.step])
        dismissDialog(main)
        assertTrue(shown(main) is ExitPermitFragment)
    }

    @Test
    fun cancelOnTheReviewKeepsThePermitSavedForLaterInTheHistory() {
        val main = open("layla.noor", Constant.EXIT_PERMIT)
        apply(main, "Bank errand")

        tap(shown(main)!!.view, R.id.tvCancel)
        // Cancel on the review asks about saving for later instead of discarding the permit.
        assertEquals(main.getString(R.string.saveforlater_popup), shownDialogText(main))
        dismissDialog(main)

        val permit = lastPermit("1003")
        assertEquals(HrServer.SAVED, permit.status)
        val history = tab<ExitHistoryFragment>(main).view!!.findViewById<RecyclerView>(R.id.rv_history)!!
        // Waits until the history shows as many rows as this person has EXIT transactions on the
        // server.
        TestServer.waitFor { history.adapter?.itemCount == server.transactions.values.count { it.kind == "EXIT" && it.personId == "1003" } }
        assertEquals(HrServer.SAVED, rows(history)[0].findViewById<TextView>(R.id.tvStatus)!!.text.toString())

        // The form still shows the permit, and Next sends what it shows.
        tap(tab<ExitApplyFragment>(main).view, R.id.tvNextbtn)
        TestServer.waitFor { shown(main) is ExitSubmissionFragment }
        val again = lastPermit("1003")
        val keys = listOf("START_DATE", "END_DATE", "REASON")
        // Next must create a new transaction rather than reuse the old one, yet carry the same
        // dates and reason.
        assertTrue(again !== permit && again.fields.filterKeys { it in keys } == permit.fields.filterKeys { it in keys })
    }

    @Test
    fun nextAsksForEachMissingOrWrongFieldInTurnAndSendsNothing() {
        val main = open("khalid.omar", Constant.EXIT_PERMIT)
        // The count is taken first, so any permit sent during the checks would show up as a
        // difference.
        val before = server.transactions.size
        // Each call taps Next, expects the given message and dismisses it. The checks run in
        // order: departure, return, return after departure, then reason.
        fun next(expected: Int) {
            tap(tab<ExitApplyFragment>(main).view, R.id.tvNextbtn)
            assertEquals(main.getString(expected), shownDialogText(main))
            dismissDialog(main)
        }

        next(R.string.exit_select_departure)
        pick(main, R.id.edtDepartureDate, 10, 9, 30)
        next(R.string.exit_select_return)
        // A return at 08:00 on the same day as a 09:30 departure fails the order check. 11:00
        // passes it, leaving only the reason missing.
        pick(main, R.id.edtReturnDate, 10, 8, 0)
        next(R.string.exit_return_after_departure)
        pick(main, R.id.edtReturnDate, 10, 11, 0)
        next(R.string.exit_enter_reason)
        assertEquals(before, server.transactions.size)
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView has no child views until it is measured and laid out. The 1080 by 4000
        // size gives the rows here room to become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun history(main: MainActivity): RecyclerView {
        val list = tab<ExitHistoryFragment>(main).view!!.findViewById<RecyclerView>(R.id.rv_history)!!
        TestServer.waitFor { list.adapter != null }
        return list
    }

    private fun row(list: RecyclerView, status: String) = rows(list).first { it.findViewById<TextView>(R.id.tvStatus)!!.text == status }

    @Test
    fun theHistoryListsThePermitsNewestFirstAndDeletesOneSavedForLater() {
        val main = open("ahmed.ali", Constant.EXIT_PERMIT)
        val list = history(main)
        // Newest first means the saved, pending and approved permits appear in that order.
        assertEquals(listOf(HrServer.SAVED, HrServer.PENDING, HrServer.APPROVED), rows(list).map { it.findViewById<TextView>(R.id.tvStatus)!!.text })
        val first = rows(list)[0]
        assertEquals("10 Feb 2027", first.findViewById<TextView>(R.id.tvDepartureValue)!!.text.toString())
        assertEquals("12 Feb 2027", first.findViewById<TextView>(R.id.tv_endDate)!!.text.toString())
        assertEquals("10 Dec 2026", first.findViewById<TextView>(R.id.tv_leaveType)!!.text.toString())

        tap(first, R.id.ivDeleteHistory)
        assertEquals(main.getString(R.string.delete_history_message), shownDialogText(main))
        // customAllowTxt confirms the delete. The removed row is expected to be transaction 202,
        // which must then be gone from the server, leaving two rows.
        dismissDialog(main, R.id.customAllowTxt)
        TestServer.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(null, server.transactions[202])
    }

    @Test
    fun anApprovedPermitCannotBeDeleted() {
        val main = open("ahmed.ali", Constant.EXIT_PERMIT)
        tap(row(history(main), HrServer.APPROVED), R.id.ivDeleteHistory)
        // An approved permit only produces a message, and transaction 200 stays stored.
        assertEquals(main.getString(R.string.exit_cannot_delete), shownDialogText(main))
        assertNotNull(server.transactions[200])
    }

    @Test
    fun aManagerSearchesTheTeamOpensASubTeamAndAppliesForItsMember() {
        val main = open("sara.khan", Constant.TEAM_EXIT_PERMIT)
        val team = shown(main)!!.view!!.findViewById<ExpandableListView>(R.id.elvTeam)!!
        // The team list is ready once three top-level members are shown.
        TestServer.waitFor { team.expandableListAdapter?.groupCount == 3 }
        val adapter = team.expandableListAdapter as TeamExitAdapter
        // Typing into the search field filters the groups by name. Clearing the field brings every
        // group back before the next lookup.
        main.findViewById<EditText>(R.id.edtSearchTeam)!!.setText("mon")
        assertEquals(listOf("Mona Saleh"), (0 until adapter.groupCount).map { adapter.getGroup(it).fullname })
        main.findViewById<EditText>(R.id.edtSearchTeam)!!.setText("")

        val ahmed = (0 until adapter.groupCount).first { adapter.getGroup(it).fullname == "Ahmed Ali" }
        // The group view is built from the adapter with no recycled view, its expand icon is
        // clicked, and the test then waits for the expansion.
        tap(adapter.getGroupView(ahmed, false, null, team), R.id.expand_icon)
        TestServer.waitFor { team.isGroupExpanded(ahmed) }
        assertEquals("Khalid Omar", adapter.getChild(ahmed, 0).fullname)

        tap(adapter.getChildView(ahmed, 0, true, null, team), R.id.rlt_child_profile)
        // The member's person id reaches the apply screen as the PersonId argument.
        assertEquals(1004, shown(main)!!.arguments!!.getInt("PersonId"))
        apply(main, "Bank errand")
        assertEquals(listOf("Ahmed Ali", "Layla Noor"), approvers(main))
        // The permit is stored under the member's id, but its creator is the signed-in manager,
        // person 1000.
        assertEquals("1000", lastPermit("1004").creatorId)
    }

    /** A history row view bound again blanks the dates its permit lacks, lets a pending permit swipe, keeps one swipe listener and drops a tap on a row being removed. */
    @Test
    fun aReboundHistoryRowShowsOnlyItsOwnPermit() {
        val main = open("ahmed.ali", Constant.EXIT_PERMIT)
        val adapter = ExitHistoryAdapter(main, listOf(ExitHistory().apply {
            status = HrServer.APPROVED; depaturedate = "2026-11-05 08:00:00"; startdate = "2026-11-05T08:00:00Z"; enddate = "2026-11-09T17:00:00Z"; requesteddate = "2026-11-02 10:15:00"
        }, ExitHistory().apply { status = HrServer.PENDING }), tab<ExitHistoryFragment>(main))
        // One holder is bound to the first permit and then to the second, as happens when a row is
        // recycled.
        val row = adapter.onCreateViewHolder(history(main), 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }
        // The second permit has no dates, so every date field must be empty rather than keep the
        // first permit's text.
        assertEquals(listOf("", "", "", ""), listOf(R.id.tv_startDate, R.id.tv_endDate, R.id.tv_leaveType, R.id.tvDepartureValue).map { row.itemView.findViewById<TextView>(it)!!.text.toString() })
        assertTrue(row.swipeLayout.isRightSwipeEnabled)
        // swipeListeners() counts the listeners on the swipe layout, and two binds must still
        // leave exactly one.
        assertEquals(1, row.swipeLayout.swipeListeners())
        row.ivDeleteBtn.performClick()
    }
}
