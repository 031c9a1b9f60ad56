/*
 * Runs the termination screens the same way, using the driver extensions from the resignation
 * tests. In this flow a manager acts on a team member passed in a "PersonId" Bundle. open passes
 * that Bundle through switchFragments and turns the termination guideline off. The tests go from
 * apply to submit and on to PENDING, delete a draft from the history and reopen another, and check
 * the validation order, ending with the missing member. The results are checked against
 * server.transactions and the screens.
 */
package com.quatezo.PIH.views.fragments.termination

import android.os.Bundle
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.fragments.resignation.click
import com.quatezo.PIH.views.fragments.resignation.dialog
import com.quatezo.PIH.views.fragments.resignation.nextError
import com.quatezo.PIH.views.fragments.resignation.pick
import com.quatezo.PIH.views.fragments.resignation.resignationApply.TerminationApplyFragment
import com.quatezo.PIH.views.fragments.resignation.resignationHistory.TerminationHistoryFragment
import com.quatezo.PIH.views.fragments.resignation.resignationSubmit.TerminationSubmitFragment
import com.quatezo.PIH.views.fragments.resignation.text
import com.quatezo.PIH.views.fragments.resignation.type
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TerminationFragmentTest : ServerTest() {

    @Before
    fun noDialogUp() {
        CustomDialog.shown = false
    }

    /**
     * A null args means no team member is chosen, which leads to the "Invalid Person ID" error in
     * the validation test.
     */
    private fun open(user: String, args: Bundle?): TerminationFragment {
        TestServer.signIn(user, "Welcome1")
        PrefManager(RuntimeEnvironment.getApplication()).terminationGuideline = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(Constant.TERMINATION, args, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as TerminationFragment
    }

    private fun member(id: Int) = Bundle().apply { putInt("PersonId", id) }

    private fun TerminationFragment.apply() = childFragmentManager.fragments.filterIsInstance<TerminationApplyFragment>().single()

    @Test
    fun aManagerTerminatesATeamMemberAndSubmits() {
        val termination = open("sara.khan", member(1001))
        val apply = termination.apply()
        // Only the reason is picked here. No leaving type is picked, so ATTRIBUTE1 goes out as ""
        // and the summary list has 3 rows rather than the 4 in the resignation flow.
        apply.pick(R.id.edtLeavingReason, 1)
        apply.type(R.id.edtResignDate, "01 Mar 2027")
        apply.type(R.id.edtNotificationDate, "01 Apr 2027")
        apply.type(R.id.edtComments, "Restructuring")
        apply.click(R.id.tvNextbtn)

        lateinit var submit: TerminationSubmitFragment
        TestServer.waitFor {
            submit = termination.activity!!.supportFragmentManager.findFragmentById(R.id.flt_content_view) as? TerminationSubmitFragment ?: return@waitFor false
            submit.view?.findViewById<RecyclerView>(R.id.rv_approverList)?.adapter != null
        }
        assertEquals("Termination", submit.activity!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // values.last() relies on the new transaction being the last entry in server.transactions.
        val trx = server.transactions.values.last()
        // personId is the member from the Bundle (1001), while creatorId is the signed-in manager
        // (1000).
        assertEquals(listOf("TERMINATION", "XXPIH_TERMINATION", "1001", "1000"), listOf(trx.kind, trx.processName, trx.personId, trx.creatorId))
        assertEquals(mapOf("ATTRIBUTE1" to "", "LEAVING_REASON" to "Retirement", "LEAVING_REASON_CODE" to "RET",
                "ACTUAL_TERMINATION_DATE" to "2027-03-01T00:00:00Z", "NOTIFIED_TERMINATION_DATE" to "2027-04-01T00:00:00Z", "COMMENTS" to "Restructuring"), trx.fields)
        assertEquals(3, submit.view!!.findViewById<RecyclerView>(R.id.rv_uiData)!!.adapter!!.itemCount)
        assertEquals(2, submit.view!!.findViewById<RecyclerView>(R.id.rv_approverList)!!.adapter!!.itemCount)

        submit.click(R.id.tvSubmitBtn)
        // dialog() looks in the submit fragment's fragmentManager, the activity's manager, where
        // the confirmation is shown.
        TestServer.waitFor { submit.dialog() != null }
        assertEquals("Your request has been submitted for approval", submit.dialog()!!.view!!.findViewById<TextView>(R.id.dialogTextMessage)!!.text.toString())
        assertEquals(HrServer.PENDING, trx.status)
    }

    @Test
    fun theHistoryDeletesOneDraftAndReopensTheOther() {
        // An approved termination, then a new draft above it: the draft's row shows the approved one after the delete.
        val approved = server.newTransaction("TERMINATION", "XXPIH_TERMINATION", "1004", "1001").apply { status = HrServer.APPROVED; fields.putAll(server.transactions[403]!!.fields) }
        // The approved and draft transactions for member 1004 bring the list to the 4 rows awaited
        // below.
        val draft = server.newTransaction("TERMINATION", "XXPIH_TERMINATION", "1004", "1001").apply { fields.putAll(approved.fields) }
        val termination = open("ahmed.ali", member(1004))
        val pager = termination.view!!.findViewById<ViewPager>(R.id.vpTerminationRequest)!!
        pager.currentItem = 1
        val list = termination.childFragmentManager.fragments.filterIsInstance<TerminationHistoryFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_history)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        TestServer.waitFor { list.adapter!!.itemCount == 4 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeleteHistory)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delete confirmation is in the child fragment manager, so it is read from there
        // directly.
        termination.childFragmentManager.fragments.filterIsInstance<CustomDialog>().single().view!!.findViewById<View>(R.id.customAllowTxt)!!.performClick()
        TestServer.waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(null, server.transactions[draft.trxId])
        list.layout(0, 0, 1000, 2000)
        // After the delete, row 0 is the approved termination. Tapping it leaves the form at
        // "Next" and the pager on page 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llt_top)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Next", 1), listOf(termination.apply().text(R.id.tvNextbtn), pager.currentItem))
        server.transactions.remove(approved.trxId)

        // Row 2 reopens the draft held by transaction 402, whose comment is then updated.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.llt_top)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val apply = termination.apply()
        assertEquals(listOf("05 Jan 2027", "05 Feb 2027", "Resignation", "Contract ends", "Update"),
                listOf(R.id.edtResignDate, R.id.edtNotificationDate, R.id.edtLeavingReason, R.id.edtComments, R.id.tvNextbtn).map { apply.text(it) })
        apply.type(R.id.edtComments, "Contract ends in January")
        apply.click(R.id.tvNextbtn)
        TestServer.waitFor { termination.activity!!.supportFragmentManager.findFragmentById(R.id.flt_content_view) is TerminationSubmitFragment }
        assertEquals("Contract ends in January", server.transactions[402]!!.fields["COMMENTS"])
    }

    @Test
    fun theDatesTheReasonAndAMemberAreRequired() {
        // Opened with no member Bundle, so every field check can pass and the member check is the
        // last one left.
        val apply = open("ahmed.ali", null).apply()
        apply.type(R.id.edtResignDate, "")
        assertEquals(apply.getString(R.string.please_select_termination_date), apply.nextError())
        apply.type(R.id.edtResignDate, "01 Mar 2027")
        apply.type(R.id.edtNotificationDate, "")
        assertEquals(apply.getString(R.string.please_select_notification_date), apply.nextError())
        apply.type(R.id.edtNotificationDate, "01 Apr 2027")
        assertEquals(apply.getString(R.string.please_choose_reason), apply.nextError())
        apply.pick(R.id.edtLeavingReason, 0)
        apply.click(R.id.tvNextbtn)
        // This error appears in the apply fragment's childFragmentManager, which nextError and
        // dialogText do not search, so it is read there directly.
        assertEquals("Invalid Person ID", apply.childFragmentManager.fragments.filterIsInstance<CustomDialog>().single()
                .view!!.findViewById<TextView>(R.id.dialogTextMessage)!!.text.toString())
    }
}
