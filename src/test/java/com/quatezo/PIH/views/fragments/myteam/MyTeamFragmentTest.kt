/*
 * Robolectric tests for the team list screens, run against the in-process test server. Each test
 * starts with a manager already signed in and MainActivity built. It opens a list by its tag,
 * waits until the list has three groups, then taps rows or dialog actions. It checks which
 * fragment ends up in the content container and the PersonId argument that fragment received.
 * Every helper uses the activity built in the @Before method, so they only work after it has run.
 * The main looper is idled after each click so that fragment transactions and dialogs are attached
 * before the next lookup.
 */
package com.quatezo.PIH.views.fragments.myteam

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.MyTeamDailog
import com.quatezo.PIH.customviews.MyTeamMoreActionDialog
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.fragments.EmployeeDetailsDailog
import com.quatezo.PIH.views.fragments.TimeSheet.TimeSheetFragment
import com.quatezo.PIH.views.fragments.letterRequest.LetterRequestFragment
import com.quatezo.PIH.views.fragments.termination.TerminationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My team, a member's card and the on-behalf team lists (sara.khan's team: Ahmed with Khalid under him, Mona, Layla). */
@RunWith(RobolectricTestRunner::class)
class MyTeamFragmentTest : ServerTest() {

    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        // Clears the class-level flag so a value left by an earlier test in the same process does
        // not carry into this one.
        CustomDialog.shown = false
        TestServer.signIn("sara.khan", "Welcome1")
        // setup() takes the activity through create, start and resume, so the home content is
        // attached before any test navigates.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The fragment now in the content container; the !! fails the test when the container is
     * empty.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!

    /**
     * Runs every task queued on the main looper. Posted fragment transactions and click handlers
     * finish here before the next assertion reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens a team list screen by its tag and waits for the team. */
    private fun open(tag: String?): ExpandableListView {
        // A null tag skips navigation. A caller that has already popped back to the team list then
        // reuses that entry instead of pushing another copy.
        if (tag != null) main.switchFragments(tag, null, false, false)
        idle()
        val list = shown().view!!.findViewById<ExpandableListView>(R.id.elv_team)!!
        // Three groups is the size of the signed-in manager's direct team in the fixture. Waiting
        // for that count, rather than just for an adapter, avoids reading a list that is still
        // loading.
        TestServer.waitFor { list.expandableListAdapter?.groupCount == 3 }
        return list
    }

    /**
     * Asks the adapter for a freshly inflated header (convertView is null), so the list never has
     * to be measured or laid out.
     */
    private fun group(list: ExpandableListView, i: Int) = list.expandableListAdapter.getGroupView(i, false, null, list)

    /**
     * Names come out in adapter order, so after a search only the groups that match remain.
     */
    private fun names(list: ExpandableListView) = (0 until list.expandableListAdapter.groupCount)
            .map { group(list, it).findViewById<TextView>(R.id.tv_header_empName)!!.text.toString() }

    private fun text(v: View?, id: Int) = v!!.findViewById<TextView>(id)!!.text.toString()

    /** Taps a member's row and returns the screen it opens. */
    private fun pick(list: ExpandableListView, i: Int): Fragment {
        // The click goes to the header's inner content view, not to the group view returned by the
        // adapter.
        group(list, i).findViewById<View>(R.id.rlt_header_content)!!.performClick()
        idle()
        return shown()
    }

    /** The PersonId each tab of a screen was given. */
    private fun pages(screen: Fragment) = screen.childFragmentManager.fragments.filter { it !is DialogFragment }.map { it.arguments!!.getInt("PersonId") }

    /**
     * single() throws when no fragment of that type is attached or when more than one is, so this
     * also checks the dialog is shown exactly once.
     */
    private inline fun <reified T> dialog() = main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun myTeamListsTheTeamAndExpandsAMembersTeam() {
        val list = open(Constant.MY_TEAM)
        assertEquals(listOf("Ahmed Ali", "Mona Saleh", "Layla Noor"), names(list))
        assertEquals("E1001", text(group(list, 0), R.id.tv_header_empNumber))
        // Only the first member has reports of their own, so the second member's header hides its
        // expand icon.
        assertEquals(View.GONE, group(list, 1).findViewById<View>(R.id.expand_icon)!!.visibility)

        group(list, 0).findViewById<View>(R.id.expand_icon)!!.performClick()
        // The group expands only after the member's own team has loaded, so this polls instead of
        // relying on a single idle().
        TestServer.waitFor { list.isGroupExpanded(0) }
        assertEquals("Khalid Omar", text(list.expandableListAdapter.getChildView(0, 0, true, null, list), R.id.tv_child_empName))
    }

    @Test
    fun searchFiltersByNameAndShowsTheEmptyView() {
        val list = open(Constant.MY_TEAM)
        val search = shown().view!!.findViewById<EditText>(R.id.edt_team_search)!!
        val empty = shown().view!!.findViewById<View>(R.id.tv_team_empty)!!

        // setText fires the search watcher right away. The upper-case query still finds a
        // mixed-case surname, so the match ignores case.
        search.setText("SALEH")
        assertEquals(listOf("Mona Saleh"), names(list))
        // A query with no match hides the list and shows the empty view. Clearing the query brings
        // back all three groups and hides the empty view.
        search.setText("nobody")
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)
        search.setText("")
        assertEquals(3, list.expandableListAdapter.groupCount)
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun aMembersCardShowsTheDetailsAndEachActionOpensItsScreenForTheMember() {
        main.switchFragments(Constant.MY_TEAM, null, false, false)
        for ((action, screen) in listOf(R.id.tv_action_letter to LetterRequestFragment::class.java,
                R.id.tv_action_termination to TerminationFragment::class.java, R.id.tv_action_attendance to TimeSheetFragment::class.java)) {
            // A flags value of 0 pops back to the named entry but keeps it, so each pass of the
            // loop starts from the same team list.
            main.supportFragmentManager.popBackStackImmediate(Constant.MY_TEAM, 0)
            pick(open(null), 0)
            // The card's actions entry opens a second dialog that holds the three actions being
            // checked.
            dialog<MyTeamDailog>().view!!.findViewById<View>(R.id.tv_member_actions)!!.performClick()
            idle()
            dialog<MyTeamMoreActionDialog>().view!!.findViewById<View>(action)!!.performClick()
            idle()
            // Choosing an action must dismiss both the card and the actions dialog before the
            // target screen is checked.
            assertTrue(main.supportFragmentManager.fragments.none { it is MyTeamDailog || it is MyTeamMoreActionDialog })
            assertTrue(screen.isInstance(shown()))
            val args = shown().arguments!!
            // The timesheet screen receives PersonId as a String, while the letter and termination
            // screens receive it as an Int. Each must carry the first member's id.
            assertEquals(1001, if (action == R.id.tv_action_attendance) args.getString("PersonId")!!.toInt() else args.getInt("PersonId"))
        }

        main.supportFragmentManager.popBackStackImmediate(Constant.MY_TEAM, 0)
        pick(open(null), 0)
        val card = dialog<MyTeamDailog>().view
        assertEquals("Ahmed Ali", text(card, R.id.tv_member_name))
        assertEquals("Accountant", text(card, R.id.tv_member_job))
        card!!.findViewById<View>(R.id.tv_member_details)!!.performClick()
        idle()
        val details = dialog<EmployeeDetailsDailog>().view!!
        assertEquals("Ahmed Ali", text(details, R.id.tv_details_title))
        val rows = details.findViewById<RecyclerView>(R.id.rv_employee_details)!!
        // The RecyclerView only creates child rows once it has been measured and laid out; without
        // this, childCount stays 0.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // Each details row is read as its label and its value joined by a single space.
        assertEquals(listOf("Employee Id E1001", "Designation Accountant", "Position Accountant", "Organization Finance", "User Name AHMED.ALI"),
                (0 until rows.childCount).map { text(rows.getChildAt(it), R.id.textview1) + " " + text(rows.getChildAt(it), R.id.textview2) })
    }

    @Test
    fun letterRequestOnBehalfOpensTheLetterRequestOfTheMember() {
        val letters = pick(open(Constant.TEAM_LETTER_REQUEST), 1)
        assertTrue(letters is LetterRequestFragment)
        assertEquals(1002, letters.arguments!!.getInt("PersonId"))
        // Both tabs of the letter screen are given the same member id as the screen itself.
        assertEquals(listOf(1002, 1002), pages(letters))
    }

    @Test
    fun terminationOnBehalfOpensTheTerminationOfTheMember() {
        val termination = pick(open(Constant.TEAM_TERMINATION), 2)
        assertTrue(termination is TerminationFragment)
        assertEquals(1003, termination.arguments!!.getInt("PersonId"))
        // Both termination tabs are given the id of the third member that was picked.
        assertEquals(listOf(1003, 1003), pages(termination))
    }

    @Test
    fun attendanceOnBehalfOpensTheTimesheetOfTheMember() {
        val timesheet = pick(open(Constant.TEAM_TIME_SHEET), 0)
        assertTrue(timesheet is TimeSheetFragment)
        // On the on-behalf route the timesheet also receives the member id as a String.
        assertEquals("1001", timesheet.arguments!!.getString("PersonId"))
    }
}
