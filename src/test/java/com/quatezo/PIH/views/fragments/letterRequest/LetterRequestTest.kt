/*
 * Drives the letter-request screens for one signed-in employee, person 1001, against the test HR
 * server. Before each test the session is set, the guideline is turned off and the LETTER_REQUEST
 * screen is opened. Helpers find things by visible text: texts gathers every TextView string under
 * a view, and row waits for a laid-out list row that holds all the given strings. The pick,
 * openForm, message, history and openDraft helpers are built on those two. The h2000dp qualifier
 * gives a tall screen, so more list rows are laid out as child views. Tests check screen tags,
 * field texts and the transactions the server holds.
 */
package com.quatezo.PIH.views.fragments.letterRequest

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.swipeListeners
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.DialogFilePreview
import com.quatezo.PIH.customviews.FilterGuidelinePopup
import com.quatezo.PIH.customviews.LeaveCalendarPicker
import com.quatezo.PIH.views.activties.MainActivity
import com.quatezo.PIH.views.activties.shownDialogText
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory.LetterRequestHistoryFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory.LetterRequestHistoryListAdapter
import com.quatezo.PIH.views.guidelines.CustomtabGuideline
import com.quatezo.PIH.views.guidelines.CustomtabRightGuideline
import com.quatezo.PIH.views.guidelines.PayslipDateGuideline
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration

/** Letter requests of ahmed.ali (1001): apply, the form, review and submit, history and its filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LetterRequestTest : ServerTest() {
    private lateinit var main: MainActivity
    /**
     * A getter, so each use builds a new PrefManager over the application context.
     */
    private val prefs get() = PrefManager(RuntimeEnvironment.getApplication())

    @Before
    fun open() {
        CustomDialog.shown = false
        TestServer.signIn("ahmed.ali", "Welcome1")
        // The guideline flag must be off before the activity is built, so no popup covers the
        // screen; the guideline test turns it back on.
        prefs.setLetterRequestGuideline(false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.switchFragments(Constant.LETTER_REQUEST, null, false, false)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.flt_content_view)!!
    private fun <T : View> find(id: Int, f: Fragment = screen()): T = f.view!!.findViewById<T>(id)!!
    /**
     * Dialogs may be added to the activity's fragment manager or to the shown screen's child
     * manager, so both are searched, activity first.
     */
    private fun shown() = main.supportFragmentManager.fragments + screen().childFragmentManager.fragments
    /**
     * Takes the last matching fragment, the newest; last() throws if none is shown, which several
     * tests use as their check.
     */
    private inline fun <reified T : Fragment> dialog() = shown().filterIsInstance<T>().last()
    private fun click(v: View) { v.performClick(); idle() }
    /**
     * Walks the view tree in child order; EditTexts count because they are TextViews, and other
     * views add nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
    private fun row(rv: RecyclerView, vararg text: String): View {
        // Waits because rows appear only after the server answers; only laid-out child views are
        // searched.
        TestServer.waitFor { (0 until rv.childCount).any { texts(rv.getChildAt(it)).containsAll(text.toList()) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).containsAll(text.toList()) }
    }
    /**
     * Opens the field's picker, reads its title, then taps the row showing `meaning`. It returns
     * the title so a test can check which list opened.
     */
    private fun pick(id: Int, meaning: String): String {
        click(find(id))
        val picker = dialog<CountryPickerDialog>()
        val title = find<TextView>(R.id.tvPopupTitle, picker).text.toString()
        click(row(find(R.id.rvLovList, picker), meaning))
        return title
    }
    /**
     * A letter form is reached in two taps: the category in the master list, then the letter type
     * in the child list.
     */
    private fun openForm(category: String, type: String) {
        click(row(find(R.id.rvLetterRequest), category))
        click(row(find(R.id.rvChildData), type))
    }
    /**
     * Waits for a dialog message, reads it, then dismisses it with OK, so the next step starts
     * with no dialog open.
     */
    private fun message(): String? {
        TestServer.waitFor { shownDialogText(main) != null }
        val text = shownDialogText(main)
        click(find(R.id.customOkTxt, dialog<CustomDialog>()))
        return text
    }
    private fun history(): Fragment {
        val pager = find<ViewPager>(R.id.vp_letter_request)
        // Page 1 of the pager is the history; setting it makes the pager create that fragment.
        pager.currentItem = 1
        idle()
        // Returns the last history fragment that has a view, skipping any copy in the child
        // manager whose view is gone.
        return screen().childFragmentManager.fragments.filterIsInstance<LetterRequestHistoryFragment>().last { it.view != null }
    }
    /**
     * A draft row is found by its type plus the "Saved For Later" status; tapping its top area
     * opens it.
     */
    private fun openDraft(type: String) = click(row(find(R.id.rv_history, history()), type, "Saved For Later").findViewById<View>(R.id.llt_top)!!)

    @Test
    fun aNewLetterIsFilledReviewedAndSubmitted() {
        openForm("Banking", "Salary Certificate")
        // The chosen bank is later stored on the transaction as SEGMENT3_MEANING.
        pick(R.id.edtBankName, "Al Rajhi Bank")
        find<EditText>(R.id.edtOtherAddress).setText("Jeddah branch")
        click(find(R.id.tvNextbtn))
        // Next saves the form and switches to the submission screen; this waits on that screen's
        // tag.
        TestServer.waitFor { screen().tag == Constant.LETTER_SUBMISSION }

        // Takes the last transaction in the server's map as the one Next has just saved.
        val trx = server.transactions.values.last()
        assertEquals("XXPIH_SAL_CERTIFICATE_EN_PROC" to HrServer.SAVED, trx.processName to trx.status)
        assertEquals("Al Rajhi Bank", trx.fields["SEGMENT3_MEANING"])
        row(find(R.id.rv_uiData), "Other Address", "Jeddah branch")
        // An approver row shows its level, name and role, in that order.
        assertEquals(listOf("L1", "Sara Khan", "Line Manager"), texts(row(find(R.id.rv_approverList), "Sara Khan")))
        click(find(R.id.tvSubmitBtn))
        assertEquals("Your request has been submitted for approval", message())
        // Submitting turns the same transaction from SAVED to PENDING and returns to the child
        // list.
        assertEquals(HrServer.PENDING, trx.status)
        assertEquals(Constant.LETTER_REQUEST_CHILD, screen().tag)
    }

    @Test
    fun everyPickerOfTheFormFillsItsField() {
        openForm("Others", "Car Import")
        // Each triple holds the field, the expected picker title and the value to pick. The titles
        // are compared exactly as written, including the trailing space of one.
        for ((id, popup, meaning) in listOf(Triple(R.id.edtBankName, "CHOOSE BANK NAME", "Arab National Bank"),
                Triple(R.id.edtEmbasyName, "CHOOSE EMBASSY NAME", "British Embassy"), Triple(R.id.edtDestinationCountry, "CHOOSE DESTINATION COUNTRY", "India"),
                Triple(R.id.edtImportFrom, "CHOOSE COUNTRY ", "Egypt"), Triple(R.id.edtProposedIDProfession, "CHOOSE PROFESSION", "Nurse"),
                Triple(R.id.edtCenterName, "CHOOSE CENTER", "King Fahad Hospital"))) {
            assertEquals(popup, pick(id, meaning))
            assertEquals(meaning, find<EditText>(id).text.toString())
        }
        // Advances the main looper's clock by two seconds, so tasks the pickers posted with a
        // delay run before the date field is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(find(R.id.edtRequestedDate))
        // dialog() throws if no LeaveCalendarPicker is shown, so this line is the assertion that
        // the date field opens the calendar.
        dialog<LeaveCalendarPicker>()
    }

    @Test
    fun eachRequiredFieldOfTheCarImportIsAskedForInTurn() {
        openForm("Others", "Car Import")
        // Clears the requested date so the first check below fails on it.
        find<EditText>(R.id.edtRequestedDate).setText("")
        // The checks run in this order. Each pass taps Next, expects the message for the first
        // empty field, then fills that field so the next pass reaches the next check.
        for ((id, msg) in listOf(R.id.edtRequestedDate to R.string.please_select_requested_date, R.id.edtVehicleModel to R.string.please_enter_vehicleModel,
                R.id.edtColor to R.string.please_enter_color, R.id.edtMadeIn to R.string.please_enter_made_in, R.id.edtCarType to R.string.please_enter_car_type,
                R.id.edtEngineNo to R.string.please_enter_engine_no, R.id.edtChasisNo to R.string.please_enter_chassis_no,
                R.id.edtManufactNo to R.string.please_enter_manufact_yr, R.id.edtImportFrom to R.string.please_choose_import_from)) {
            click(find(R.id.tvNextbtn))
            assertEquals(main.getString(msg), message())
            // The manufacture field gets a year and the requested date a formatted date; every
            // other field accepts any text.
            find<EditText>(id).setText(if (id == R.id.edtManufactNo) "2020" else if (id == R.id.edtRequestedDate) "01 Dec 2026" else "x")
        }
    }

    @Test
    fun anAttachmentIsChosenPreviewedAndUploadedWithTheLetter() {
        val uri = Uri.parse("content://letters/letter.pdf")
        // The provider answers the file's MIME type, and the shadow resolver serves the registered
        // bytes for the same uri.
        ShadowContentResolver.registerProviderInternal("letters", PdfProvider())
        shadowOf(main.contentResolver).registerInputStream(uri, ByteArrayInputStream("%PDF-1.4".toByteArray()))
        openForm("Government Sectors", "House Maid NOC")
        // A result that reaches a form with no chooser, as after recreation, is dropped.
        screen().onActivityResult(1, Activity.RESULT_OK, Intent().setData(uri))
        click(find(R.id.tvAddAttachment))
        find<EditText>(R.id.edtAttachTitle, dialog<AttachmentPickerDialog>()).setText("Passport")
        click(find(R.id.tvAttachChoose, dialog<AttachmentPickerDialog>()))
        // Delivers the picked uri as the result of the intent that the choose button started, as
        // the file picker would.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        assertEquals("letter.pdf", find<TextView>(R.id.tvAttachmentName).text.toString())
        click(find(R.id.tvAttachmentName))
        assertEquals("letter.pdf", find<TextView>(R.id.tvPreviewName, dialog<DialogFilePreview>()).text.toString())

        click(find(R.id.tvNextbtn))
        TestServer.waitFor { screen().tag == Constant.LETTER_SUBMISSION }
        val trx = server.transactions.values.last()
        // The saved transaction carries the file name and the exact bytes served for the uri.
        assertEquals("letter.pdf" to "%PDF-1.4", trx.attachmentName to String(trx.attachment!!))
    }

    @Test
    fun theHistoryListsTheLettersAndFiltersThemByType() {
        val rv = find<RecyclerView>(R.id.rv_history, history())
        // An approved letter's row cannot be swiped.
        assertFalse(row(rv, "Embassy Letter", "Approved").findViewById<SwipeLayout>(R.id.swibeLayout)!!.isSwipeEnabled)
        val all = rv.adapter!!.itemCount
        // The history shows one row for each LETTER transaction of person 1001 on the server.
        assertEquals(server.transactions.values.count { it.kind == "LETTER" && it.personId == "1001" }, all)
        // A row view bound again keeps one swipe listener.
        val adapter = rv.adapter as LetterRequestHistoryListAdapter
        // Binding one holder to row 0 and then row 1 leaves one swipe listener, not two.
        assertEquals(1, adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, 0); adapter.onBindViewHolder(it, 1) }.swipeLayout.swipeListeners())

        click(main.findViewById<View>(R.id.iv_right_icon)!!)
        click(find(R.id.edtLeaveTypeFilter))
        (ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog).listView.performItemClick(null, 11, 0)
        idle()
        // Applying the filter goes back to the history, which is fetched again because the filter
        // screen replaced it.
        click(find(R.id.tvNextbtn))
        val filtered = find<RecyclerView>(R.id.rv_history, history())
        // The type filter leaves one row, checked next to be the embassy letter.
        TestServer.waitFor { filtered.adapter!!.itemCount == 1 }
        row(filtered, "Embassy Letter")
        click(find(R.id.tvResetFilter, history()))
        // Reset restores the full count taken before filtering.
        TestServer.waitFor { filtered.adapter!!.itemCount == all }
    }

    @Test
    fun aDraftReopensFilledInAndIsUpdatedThenSavedForLater() {
        openDraft("Salary Certificate")
        // The draft's attachment loads after the form, so the test waits for its name before
        // reading the other fields.
        TestServer.waitFor { find<TextView>(R.id.tvAttachmentName).text.toString() == "payslip.pdf" }
        assertEquals(listOf("National Commercial Bank", "Riyadh branch", "Update"),
                listOf(R.id.edtBankName, R.id.edtOtherAddress, R.id.tvNextbtn).map { find<TextView>(it).text.toString() })
        // Removing the attachment asks first; confirming hides the attachment section.
        click(find(R.id.tvDeleteAttachment))
        assertEquals(main.getString(R.string.remove_attach_message), shownDialogText(main))
        click(find(R.id.customAllowTxt, dialog<CustomDialog>()))
        assertEquals(View.GONE, find<View>(R.id.llt_attachment).visibility)
        find<EditText>(R.id.edtComments).setText("For a car loan")
        click(find(R.id.tvNextbtn))
        TestServer.waitFor { screen().tag == Constant.LETTER_SUBMISSION }
        // Updating keeps transaction 300: the new comment and SEGMENT2 are stored and the status
        // stays SAVED.
        assertEquals(listOf("For a car loan", "EN", HrServer.SAVED), server.transactions[300]!!.let { listOf(it.fields["COMMENTS"], it.fields["SEGMENT2"], it.status) })
        TestServer.waitFor { find<RecyclerView>(R.id.rv_approverList).adapter != null }
        // Cancel on the review saves for later and returns to the LETTER_REQUEST screen.
        click(find(R.id.tvCancel))
        assertEquals(main.getString(R.string.saveforlater_popup), message())
        assertEquals(Constant.LETTER_REQUEST, screen().tag)
    }

    @Test
    fun aDraftNoLongerSavedIsRefusedWithTheServersMessage() {
        openDraft("Salary Certificate")
        // The draft is open while its server status becomes PENDING, so the update on Next is
        // refused with the server's own message.
        server.transactions[300]!!.status = HrServer.PENDING
        click(find(R.id.tvNextbtn))
        assertEquals("No saved request", message())
        // Puts the status back after the refusal.
        server.transactions[300]!!.status = HrServer.SAVED
        // After the refusal the screen falls back to the master list.
        assertEquals(Constant.LETTER_REQUEST_MASTER, screen().tag)
    }

    @Test
    fun aDraftIsDeletedAfterConfirming() {
        val rv = find<RecyclerView>(R.id.rv_history, history())
        click(row(rv, "Family Visit NOC", "Saved For Later").findViewById<View>(R.id.ivDeleteHistory)!!)
        // The row count is taken before confirming, so the wait below can expect exactly one row
        // fewer.
        val all = rv.adapter!!.itemCount
        click(find(R.id.customAllowTxt, dialog<CustomDialog>()))
        // Waits for both the server to drop transaction 302 and the list to shrink.
        TestServer.waitFor { !server.transactions.containsKey(302) && rv.adapter!!.itemCount == all - 1 }
        // The deleted draft's row now shows the approved letter: a tap on it opens nothing.
        click(row(rv, "Embassy Letter", "Approved").findViewById<View>(R.id.llt_top)!!)
        // The tap opens no letter: the screen tag is unchanged and the pager stays on the history
        // page.
        assertEquals(Constant.LETTER_REQUEST, screen().tag)
        assertEquals(1, find<ViewPager>(R.id.vp_letter_request).currentItem)
    }

    @Test
    fun theGuidelinesShowOnceAndTheFilterOneKeepsItsOwnFlag() {
        // Turns the guideline flag on and opens the screen again, so its guidelines are shown.
        prefs.setLetterRequestGuideline(true)
        main.switchFragments(Constant.LETTER_REQUEST, null, false, false)
        idle()
        // The filter guideline is closed first, then the three tab and date guidelines in turn.
        click(find(R.id.btnGuidelineClose, dialog<FilterGuidelinePopup>()))
        for (g in listOf(CustomtabGuideline::class.java, CustomtabRightGuideline::class.java, PayslipDateGuideline::class.java)) {
            click(find(R.id.btnGuidelineClose, shown().filterIsInstance(g).last()))
        }
        // After closing them, the letter and filter flags are false while the payslip flag is
        // still true.
        assertEquals(listOf(false, false, true), listOf(prefs.getLetterRequestnGuideline(), prefs.getFilterGuideLineLetter(), prefs.getPayslipGuideline()))
    }

    /**
     * Answers only the MIME type for the test uri. Queries return null and inserts, updates and
     * deletes change nothing; the file's bytes come from the stream registered on the shadow
     * resolver.
     */
    class PdfProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
