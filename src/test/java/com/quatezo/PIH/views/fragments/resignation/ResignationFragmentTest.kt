/*
 * Drives the resignation screens in Robolectric against the test HR server and checks both what
 * the screens show and the transactions the server records. The internal Fragment extensions at
 * the top form a small driver that the termination tests import as well: each one that taps
 * something then drains the main looper, so posted work has run before the test reads any view.
 * Each test signs a user in first, builds MainActivity and opens the screen, either from the home
 * tile or through switchFragments. It then taps, types and picks on the apply child fragment, and
 * for history tests on the history RecyclerView page, and compares the result with
 * server.transactions.
 */
package com.quatezo.PIH.views.fragments.resignation

import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.model.termination.TerminationHistoryDetail
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.shownDialogText
import com.quatezo.PIH.views.fragments.HomePageFragment
import com.quatezo.PIH.views.fragments.resignation.resignationApply.ResignationApplyFragment
import com.quatezo.PIH.views.fragments.resignation.resignationHistory.ResignationHistoryFragment
import com.quatezo.PIH.views.fragments.resignation.resignationHistory.ResignationHistoryListAdapter
import com.quatezo.PIH.views.fragments.resignation.resignationSubmit.ResignationSubmitFragment
import com.quatezo.PIH.views.guidelines.CustomtabGuideline
import com.quatezo.PIH.views.guidelines.CustomtabRightGuideline
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The text of a view of the fragment. */
internal fun Fragment.text(id: Int) = view!!.findViewById<TextView>(id)!!.text.toString()

/**
 * Sets the text straight into the field, skipping any date picker, and does not drain the looper.
 * The form reads the value only when Next is tapped.
 */
internal fun Fragment.type(id: Int, text: String) = view!!.findViewById<TextView>(id)!!.setText(text)

/**
 * Any click that starts a fragment transaction or posts work only takes effect once the main
 * looper is idled, so this helper always idles after performClick.
 */
internal fun Fragment.click(id: Int) {
    view!!.findViewById<View>(id)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the field's list of values and picks its row. */
internal fun Fragment.pick(id: Int, row: Int) {
    // Tapping the field opens a CountryPickerDialog. Its rows may arrive later from the server, so
    // the dialog is found again inside the loop until its list has at least one item.
    click(id)
    // The variable is lateinit because it is assigned inside the waitFor block, and it is still
    // needed after that block.
    lateinit var picker: CountryPickerDialog
    // last() takes the newest CountryPickerDialog in the manager.
    TestServer.waitFor {
        picker = fragmentManager!!.fragments.filterIsInstance<CountryPickerDialog>().last()
        (picker.view?.findViewById<RecyclerView>(R.id.rvLovList)?.adapter?.itemCount ?: 0) > 0
    }
    // Calls the dialog's choice callback directly with the row index, instead of tapping a list
    // row. It hands back the PopupName argument the dialog was opened with, and the !! fails the
    // test if that argument is absent.
    picker.onDataItemChoosed(row, picker.arguments!!.getString("PopupName")!!)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The CustomDialog the fragment shows, if one is up. */
internal fun Fragment.dialog() = fragmentManager!!.fragments.filterIsInstance<CustomDialog>().firstOrNull()

/**
 * Null when no CustomDialog is up or its view isn't created yet. It reads only from the fragment's
 * own fragmentManager, not from its childFragmentManager.
 */
internal fun Fragment.dialogText() = dialog()?.view?.findViewById<TextView>(R.id.dialogTextMessage)?.text?.toString()

/** Taps Next and returns the error shown, closing it. */
internal fun Fragment.nextError(): String? {
    click(R.id.tvNextbtn)
    // The message is read before the dialog is dismissed. Once it is dismissed, dialogText can no
    // longer find it.
    val text = dialogText()
    dialog()?.dismiss()
    // Idling after the dismiss removes the dialog from the manager, so the next call to nextError
    // cannot read the previous message.
    shadowOf(Looper.getMainLooper()).idle()
    return text
}

@RunWith(RobolectricTestRunner::class)
class ResignationFragmentTest : ServerTest() {

    @Before
    fun noDialogUp() {
        // shown lives on the CustomDialog companion and so outlives a single test. It is reset
        // before each test so every test starts from false.
        CustomDialog.shown = false
    }

    private fun open(user: String): ResignationFragment {
        TestServer.signIn(user, "Welcome1")
        // False is the value the first test observes after the guideline tips are closed. Setting
        // it up front lets the other tests open the screen without those tips.
        PrefManager(RuntimeEnvironment.getApplication()).resignationGuideline = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(Constant.RESIGNATION, null, false, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The ResignationFragment is the fragment in the activity's content container. Its apply
        // and history pages are child fragments.
        return main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as ResignationFragment
    }

    /**
     * single() fails the test unless exactly one apply fragment exists.
     */
    private fun ResignationFragment.apply() = childFragmentManager.fragments.filterIsInstance<ResignationApplyFragment>().single()

    private fun ResignationFragment.history(): RecyclerView {
        // Switches to page 1 of the pager, the page holding ResignationHistoryFragment.
        view!!.findViewById<android.support.v4.view.ViewPager>(R.id.vp_letter_request)!!.currentItem = 1
        val list = childFragmentManager.fragments.filterIsInstance<ResignationHistoryFragment>().single().view!!.findViewById<RecyclerView>(R.id.rv_history)!!
        // A RecyclerView creates no view holders until it has been measured and laid out. Without
        // this step, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun aNewUserAppliesFromTheHomeTileAndSubmits() {
        TestServer.signIn("khalid.omar", "Welcome1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as HomePageFragment).onGriditemChoosed("RESIGNATION")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one fragment of each guideline class must be up, and each one is closed in turn.
        // Closing them is what sets resignationGuideline to false.
        val tips = listOf(CustomtabGuideline::class.java, CustomtabRightGuideline::class.java).map { kind ->
            main.supportFragmentManager.fragments.filterIsInstance(kind).single().also {
                it.view!!.findViewById<View>(R.id.btnGuidelineClose)!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(2, tips.size)
        assertFalse(PrefManager(main).resignationGuideline)
        val apply = (main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as ResignationFragment).apply()
        // With this server's lists, reason row 1 is "Retirement" and type row 0 is "Personal
        // reasons", as the next two assertions check.
        apply.pick(R.id.edtLeavingReason, 1)
        apply.pick(R.id.edtLeavingType, 0)
        assertEquals("Retirement", apply.text(R.id.edtLeavingReason))
        assertEquals("Personal reasons", apply.text(R.id.edtLeavingType))
        apply.type(R.id.edtResignDate, "10 Jan 2027")
        apply.type(R.id.edtNotificationDate, "10 Feb 2027")
        apply.type(R.id.edtComments, "Thanks")
        apply.click(R.id.tvNextbtn)

        lateinit var submit: ResignationSubmitFragment
        TestServer.waitFor {
            // Until the fragment transaction runs, the content view still holds the resignation
            // screen. The safe cast then gives null and the condition is false. The approver
            // adapter check also waits for the submit screen's data.
            submit = main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as? ResignationSubmitFragment ?: return@waitFor false
            submit.view?.findViewById<RecyclerView>(R.id.rv_approverList)?.adapter != null
        }
        // Next has already stored a transaction in state SAVED. The typed "10 Jan 2027" arrives as
        // "2027-01-10T00:00:00Z", and the reason is sent together with its code "RET".
        val trx = server.transactions[submit.trxId]!!
        assertEquals(mapOf("ATTRIBUTE1" to "Personal reasons", "LEAVING_REASON" to "Retirement", "LEAVING_REASON_CODE" to "RET",
                "ACTUAL_TERMINATION_DATE" to "2027-01-10T00:00:00Z", "NOTIFIED_TERMINATION_DATE" to "2027-02-10T00:00:00Z", "COMMENTS" to "Thanks"), trx.fields)
        assertEquals(listOf("RESIGNATION", "1004", HrServer.SAVED), listOf(trx.kind, trx.personId, trx.status))
        assertEquals(4, submit.view!!.findViewById<RecyclerView>(R.id.rv_uiData)!!.adapter!!.itemCount)
        assertEquals(2, submit.view!!.findViewById<RecyclerView>(R.id.rv_approverList)!!.adapter!!.itemCount)
        assertEquals("Thanks", submit.text(R.id.tvComments))

        // Submitting moves the same transaction from SAVED to PENDING.
        submit.click(R.id.tvSubmitBtn)
        TestServer.waitFor { shownDialogText(main) != null }
        assertEquals("Your request has been submitted for approval", shownDialogText(main))
        assertEquals(HrServer.PENDING, trx.status)
        // Closes the confirmation with OK so the resignation screen is back in the content view.
        main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single().view!!.findViewById<View>(R.id.customOkTxt)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A person with a pending request can't start another one.
        val again = (main.supportFragmentManager.findFragmentById(R.id.flt_content_view) as ResignationFragment).apply()
        // Only the reason is picked. The dates from the earlier form are not retyped here before
        // the pending-record error is expected.
        again.pick(R.id.edtLeavingReason, 0)
        again.click(R.id.tvNextbtn)
        TestServer.waitFor { again.dialogText() != null }
        assertEquals("Pending Record is available for Khalid Omar", again.dialogText())
    }

    @Test
    fun theDatesAndTheReasonAreRequired() {
        // Each step fills the field the previous step complained about. The errors therefore show
        // the check order: resignation date first, then notification date, then reason.
        val apply = open("mona.saleh").apply()
        apply.type(R.id.edtResignDate, "")
        assertEquals(apply.getString(R.string.please_select_resignation_date), apply.nextError())
        apply.type(R.id.edtResignDate, "10 Jan 2027")
        apply.type(R.id.edtNotificationDate, "")
        assertEquals(apply.getString(R.string.please_select_notification_date), apply.nextError())
        apply.type(R.id.edtNotificationDate, "10 Feb 2027")
        assertEquals(apply.getString(R.string.please_choose_reason), apply.nextError())
    }

    @Test
    fun aSavedDraftReopensWithItsOwnValuesAndIsUpdated() {
        val resignation = open("ahmed.ali")
        // The last row in this user's history is a saved draft. Tapping its top area loads it into
        // the apply page, and Next then reads "Update".
        val list = resignation.history()
        TestServer.waitFor { list.adapter!!.itemCount > 0 }
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.llt_top)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val apply = resignation.apply()
        assertEquals(listOf("10 Jan 2027", "10 Feb 2027", "Personal reasons", "Resignation", "Moving abroad", "Update"),
                listOf(R.id.edtResignDate, R.id.edtNotificationDate, R.id.edtLeavingType, R.id.edtLeavingReason, R.id.edtComments, R.id.tvNextbtn).map { apply.text(it) })
        apply.type(R.id.edtComments, "Leaving in January")
        // An update reuses transaction 400 rather than creating a new one. Only COMMENTS differs
        // from the loaded values.
        apply.click(R.id.tvNextbtn)
        TestServer.waitFor { resignation.activity!!.supportFragmentManager.findFragmentById(R.id.flt_content_view) is ResignationSubmitFragment }
        assertEquals("Resignation", resignation.activity!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(mapOf("ATTRIBUTE1" to "Personal reasons", "LEAVING_REASON" to "Resignation", "LEAVING_REASON_CODE" to "RES",
                "ACTUAL_TERMINATION_DATE" to "2027-01-10T00:00:00Z", "NOTIFIED_TERMINATION_DATE" to "2027-02-10T00:00:00Z",
                "COMMENTS" to "Leaving in January"), server.transactions[400]!!.fields)
    }

    @Test
    fun aReopenedDraftIsDeletedFromTheHistoryAndTheFormStartsAfresh() {
        // An approved resignation, then a new draft above it: the draft's row shows the approved one after the delete.
        val approved = server.newTransaction("RESIGNATION", "XXPIH_RESIGNATION", "1001", "1001").apply { status = HrServer.APPROVED; fields.putAll(server.transactions[401]!!.fields) }
        val draft = server.newTransaction("RESIGNATION", "XXPIH_RESIGNATION", "1001", "1001").apply { fields.putAll(approved.fields) }
        val resignation = open("ahmed.ali")
        val list = resignation.history()
        TestServer.waitFor { list.adapter!!.itemCount == 4 }
        // Row 0 is the newest entry, the draft. Tapping it puts the form into Update mode.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llt_top)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Update", resignation.apply().text(R.id.tvNextbtn))
        // Called again only to return the pager to the history page; the returned list is the same
        // one.
        resignation.history()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeleteHistory)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delete confirmation is shown in the child fragment manager, so the dialog() helper
        // would not find it.
        resignation.childFragmentManager.fragments.filterIsInstance<CustomDialog>().single().view!!.findViewById<View>(R.id.customAllowTxt)!!.performClick()
        TestServer.waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(null, server.transactions[draft.trxId])
        // Deleting the draft that the form was editing puts the button back to "Next".
        assertEquals("Next", resignation.apply().text(R.id.tvNextbtn))

        // A tap on the approved row opens nothing.
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llt_top)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Next", resignation.apply().text(R.id.tvNextbtn))
        // The tap on the approved row left the pager on the history page.
        assertEquals(1, resignation.view!!.findViewById<android.support.v4.view.ViewPager>(R.id.vp_letter_request)!!.currentItem)

        // A new request after the delete sends no leaving type that the deleted draft had.
        val apply = resignation.apply()
        apply.pick(R.id.edtLeavingReason, 0)
        apply.click(R.id.tvNextbtn)
        TestServer.waitFor { resignation.activity!!.supportFragmentManager.findFragmentById(R.id.flt_content_view) is ResignationSubmitFragment }
        val fresh = server.transactions.values.last()
        // orEmpty() accepts the field being either absent or empty.
        assertEquals("", fresh.fields["ATTRIBUTE1"].orEmpty())
        // The draft is already gone. Removing these two leaves server.transactions with only the
        // entries it had before this test.
        server.transactions.remove(fresh.trxId)
        server.transactions.remove(approved.trxId)
    }

    /** A draft whose dates are missing reopens with them blank, its history row shows no other row's dates, and a later draft still reopens. */
    @Test
    fun aDraftWithoutDatesReopensWithThemBlank() {
        val resignation = open("mona.saleh")
        val dated = TerminationHistoryDetail(aTTRIBUTE1 = "Personal reasons", lEAVINGREASON = "Resignation", nOTIFIEDTERMINATIONDATE = "2027-02-10T00:00:00Z",
                aCTUAL_TERMINATION_DATE = "2027-01-10T00:00:00Z", sTATUS = HrServer.SAVED, tRANSACTIONID = 1)
        val undated = dated.copy(nOTIFIEDTERMINATIONDATE = null, aCTUAL_TERMINATION_DATE = null, tRANSACTIONID = 2)
        // The adapter is built directly from two in-memory rows, with no server round trip.
        val adapter = ResignationHistoryListAdapter(resignation.context!!, mutableListOf(dated, undated),
                resignation.childFragmentManager.fragments.filterIsInstance<ResignationHistoryFragment>().single())
        // Binds the dated row, then the undated row, into the same holder. The blank dates then
        // prove that rebinding doesn't keep the earlier row's dates.
        val row = adapter.onCreateViewHolder(resignation.history(), 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }.itemView
        assertEquals(listOf("", ""), listOf(R.id.actv_data_startDate, R.id.actv_data_endDate).map { row.findViewById<TextView>(it)!!.text.toString() })

        val apply = resignation.apply()
        // Loads a row into the apply page the same way a history tap would, through the RxBus
        // event.
        RxBus.publish(RxEvent.LoadResignationData(undated))
        TestServer.waitFor { apply.text(R.id.tvNextbtn) == "Update" }
        assertEquals(listOf("", ""), listOf(R.id.edtResignDate, R.id.edtNotificationDate).map { apply.text(it) })
        // A dated draft loaded after the undated one still fills the form, so the blank dates
        // don't block later loads.
        RxBus.publish(RxEvent.LoadResignationData(dated))
        TestServer.waitFor { apply.text(R.id.edtResignDate) == "10 Jan 2027" }
    }
}
