/*
 * Checks the edit-profile flow: each test starts signed in, opens the profile, follows its Edit
 * link into EditProfileActivity and picks a section with the Spinner. Send validates the section's
 * fields and, once the server answers, shows the approvers; Submit files the request, which the
 * tests read back from server.transactions with the field keys the server receives. Choice fields
 * open a MaritalStatusDailog filled from the server, and approval is applied through the server's
 * onApproved hook. Invalid input has to be flagged on the fields while the transaction count stays
 * the same.
 */
package com.quatezo.PIH.views.activties

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.customviews.MaritalStatusDailog
import com.quatezo.PIH.views.fragments.myInformation.texts
import hrserver.HrServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile changes against the HR server stand-in: each one becomes a request that goes for approval. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest : ServerTest() {

    @Before
    fun signIn() {
        // Both dialog classes keep companion state; clearing it keeps a dialog left by an earlier
        // test from affecting this one.
        CustomDialog.shown = false
        EditProfileDialog.customDialog = null
        TestServer.signIn("ahmed.ali", "Welcome1")
    }

    /** From the profile's Edit, on the given section. */
    private fun openEdit(section: Int = 0): EditProfileActivity {
        val profile = openProfile()
        profile.text(R.id.tvEditProfile).performClick()
        // The intent the profile screen started is reused to build the edit screen, so whatever
        // extras the profile passes reach it.
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        edit.findViewById<Spinner>(R.id.spEditSection)!!.setSelection(section)
        // Idling the main looper lets the Spinner's selection listener switch the visible section
        // before fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        return edit
    }

    /** Opens the field's list from the server and taps the row showing `choice`. */
    private fun pick(edit: EditProfileActivity, field: TextView, choice: String) {
        field.performClick()
        // The choices are fetched from the server, so the dialog appears only after that request
        // returns.
        TestServer.waitFor { edit.supportFragmentManager.fragments.any { it is MaritalStatusDailog } }
        val list = edit.supportFragmentManager.fragments.filterIsInstance<MaritalStatusDailog>().single().view!!
                .findViewById<RecyclerView>(R.id.rvChoices)!!
        // Robolectric doesn't draw the list, so it is measured and laid out by hand; without this
        // no view holders exist and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // indexOf gives -1 when no row shows the choice, and the !! then fails the test at this
        // point.
        list.findViewHolderForAdapterPosition(list.texts(R.id.list_item_txt).indexOf(choice))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * lastOrNull takes the most recently added EditProfileDialog when more than one has been
     * shown.
     */
    private fun dialogText(edit: EditProfileActivity) = edit.supportFragmentManager.fragments.filterIsInstance<EditProfileDialog>()
            .lastOrNull()?.view?.findViewById<TextView>(R.id.dialogTextMessage1)?.text?.toString()

    private fun sendAndWaitForApprovers(edit: EditProfileActivity) {
        edit.text(R.id.tvSend).performClick()
        // The approvers block becomes visible only after the server answers Send, so it marks that
        // the round trip has finished.
        TestServer.waitFor { edit.findViewById<View>(R.id.llApprovers)!!.visibility == View.VISIBLE }
    }

    /**
     * Takes the final PROFILE entry in the map's iteration order, which earlier test steps may
     * have added to.
     */
    private fun lastProfileRequest() = server.transactions.values.last { it.kind == "PROFILE" }

    @Test
    fun aBasicInformationChangeGoesForApprovalAndChangesTheProfileOnceApproved() {
        val edit = openEdit()
        // The last name is already loaded from the server before any edit.
        assertEquals("Ali", edit.text(R.id.edtLastName).text.toString())
        pick(edit, edit.text(R.id.edtTitle), "Dr.")
        edit.text(R.id.edtFirstName).setText("Ahmad")
        sendAndWaitForApprovers(edit)

        assertEquals(listOf("Sara Khan", "Layla Noor"), edit.list(R.id.rvApprovers).texts(R.id.tvApproverName))
        edit.text(R.id.tvSubmit).performClick()
        TestServer.waitFor { dialogText(edit) != null }
        assertEquals("Your request has been submitted for approval", dialogText(edit))
        val request = lastProfileRequest()
        assertEquals(HrServer.PENDING, request.status)
        // The picked title is stored upper-cased, and untouched fields such as last name and
        // marital status are sent too, so the request holds the whole section and not only the
        // changes.
        assertEquals(mapOf("TITLE" to "DR.", "FIRST_NAME" to "Ahmad", "LAST_NAME" to "Ali", "MARITAL_STATUS" to "M"), request.fields)

        // Runs the approval hook on the request, then a fresh profile screen must show the new
        // title and first name.
        server.onApproved["PROFILE"]!!(request)
        assertEquals("DR. Ahmad Ali", openProfile().text(R.id.tvProfileName).text.toString())
    }

    @Test
    fun theAddressContactAndEmergencyChangesEachBecomeARequest() {
        // Section indexes used here: 0 basic information, 1 address, 2 contact, 3 emergency
        // contact.
        val address = openEdit(1)
        address.text(R.id.edtAddress1).setText("Building 5")
        pick(address, address.text(R.id.edtCountry), "Egypt")
        sendAndWaitForApprovers(address)
        assertEquals("Address", lastProfileRequest().processName)
        // The country is picked by its shown name but sent as its two-letter code; the other
        // address fields keep their loaded values.
        assertEquals(mapOf("ADDRESS_LINE1" to "Building 5", "ADDRESS_LINE2" to "Al Sadd", "CITY" to "Doha", "POSTAL_CODE" to "2345",
                "COUNTRY" to "EG"), lastProfileRequest().fields)

        val contact = openEdit(2)
        contact.text(R.id.edtPersonalMobile).setText("+97455500000")
        sendAndWaitForApprovers(contact)
        assertEquals(mapOf("PERSONAL_MOBILE" to "+97455500000", "WORK_MOBILE" to "+97444401234",
                "PERSONAL_MAIL" to "ahmed.ali@mail.example"), lastProfileRequest().fields)

        val emergency = openEdit(3)
        emergency.text(R.id.edtEmFirstName).setText("Omar")
        sendAndWaitForApprovers(emergency)
        assertEquals(mapOf("EMERGENCY_CONTACT_FNAME" to "Omar", "EMERGENCY_CONTACT_LNAME" to "Ali", "EMERGENCY_CONTACT" to "+97455509876"),
                lastProfileRequest().fields)
    }

    @Test
    fun emptyOrMalformedFieldsAreMarkedAndNothingIsSent() {
        // Counted before any attempt, so the final check shows that no attempt below reached the
        // server.
        val requests = server.transactions.size
        val required = "Please fill in this field"
        val edit = openEdit()
        edit.text(R.id.edtFirstName).setText("")
        edit.text(R.id.tvSend).performClick()
        assertEquals(required, edit.text(R.id.edtFirstName).error?.toString())

        edit.findViewById<Spinner>(R.id.spEditSection)!!.setSelection(1)
        // A lone space counts as empty, so the required check trims before testing.
        edit.text(R.id.edtCity).setText(" ")
        edit.text(R.id.tvSend).performClick()
        assertEquals(required, edit.text(R.id.edtCity).error?.toString())

        edit.findViewById<Spinner>(R.id.spEditSection)!!.setSelection(2)
        edit.text(R.id.edtPersonalMobile).setText("call me")
        edit.text(R.id.edtPersonalMail).setText("ahmed@")
        edit.text(R.id.tvSend).performClick()
        // Both contact fields are flagged on the same tap, so validation doesn't stop at the first
        // bad field.
        assertEquals("Enter a valid phone number", edit.text(R.id.edtPersonalMobile).error?.toString())
        assertEquals("Enter a valid e-mail address", edit.text(R.id.edtPersonalMail).error?.toString())

        edit.findViewById<Spinner>(R.id.spEditSection)!!.setSelection(3)
        edit.text(R.id.edtEmNumber).setText("")
        edit.text(R.id.tvSend).performClick()
        assertEquals(required, edit.text(R.id.edtEmNumber).error?.toString())
        // Idling lets any request that might have been posted run before the transaction count is
        // compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(requests, server.transactions.size)
    }

    @Test
    fun aSecondChangeOfASectionWaitingForApprovalIsRefused() {
        // Signs in as a second account, replacing the session from signIn, and sends its basic
        // section unchanged.
        TestServer.signIn("mona.saleh", "Welcome1")
        val first = openEdit()
        sendAndWaitForApprovers(first)
        first.text(R.id.tvSubmit).performClick()
        TestServer.waitFor { dialogText(first) != null }

        val second = openEdit()
        second.text(R.id.tvSend).performClick()
        TestServer.waitFor { dialogText(second) != null }
        // The second Send is refused with a message naming the section already waiting, rather
        // than showing approvers.
        assertEquals("A change of your basic information is already waiting for approval", dialogText(second))
    }
}
