/*
 * Checks the forgot-password screen against the server: entering an e-mail requests a code, and
 * the reset block appears once the request succeeds. The tests read the sent code from the last
 * response RequestCallback kept, then check that the right code with matching passwords changes
 * the password (proved by signing in with it), that any other code is refused on the field, and
 * that a malformed or unknown e-mail never reveals the reset block.
 */
package com.quatezo.PIH.views.activties

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.utils.RequestCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Resetting a forgotten password with the code the HR server stand-in sends. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : ServerTest() {


    @Before
    fun noDialogUp() {
        // CustomDialog.shown is companion state that outlives a test, so it is reset before each
        // one.
        CustomDialog.shown = false
    }

    private fun text(activity: ForgotPassword, id: Int, value: String) = activity.findViewById<EditText>(id)!!.setText(value)

    private fun click(activity: ForgotPassword, id: Int) = activity.findViewById<Button>(id)!!.performClick()

    /** Asks for a code for the e-mail and returns the code the server sent (the app's last response). */
    private fun requestCode(activity: ForgotPassword, email: String): String {
        text(activity, R.id.edtEmail, email)
        click(activity, R.id.btnSendOtp)
        // The reset block turns visible only after the code request succeeds, so it marks that the
        // response has arrived.
        TestServer.waitFor { activity.findViewById<View>(R.id.lltReset)!!.visibility == View.VISIBLE }
        // The response is decoded with Gson into the app's ForgotPassword model, written with its
        // full name because the activity under test has the same simple name; !! fails the test if
        // the response has no code.
        return Gson().fromJson(RequestCallback().jsonResp.strResponse, com.quatezo.PIH.model.ForgotPassword::class.java).otp!!
    }

    @Test
    fun theCodeResetsThePasswordAndTheNewOneSignsIn() {
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        val code = requestCode(forgot, "mona.saleh@pih.example")

        text(forgot, R.id.edtOtp, code)
        text(forgot, R.id.edtNewPassword, "Changed2")
        text(forgot, R.id.edtConfirmPassword, "Changed2")
        click(forgot, R.id.btnResetPassword)
        TestServer.waitFor { shownDialogText(forgot) != null }
        assertEquals("Your password has been changed. Sign in with the new one.", shownDialogText(forgot))
        forgot.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().first()
                .view!!.findViewById<TextView>(R.id.customOkTxt)!!.performClick()
        assertTrue(forgot.isFinishing)

        val login = Robolectric.buildActivity(LoginActivtiy::class.java).setup().get()
        // Signing in with the new password on a fresh login screen shows the server stored it.
        signInOnScreen(login, "mona.saleh", "Changed2")
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodeOtherThanTheOneSentIsRefused() {
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        val code = requestCode(forgot, "ahmed.ali@pih.example")

        // Choosing between two fixed codes guarantees the one entered differs from the one sent.
        text(forgot, R.id.edtOtp, if (code == "000000") "111111" else "000000")
        text(forgot, R.id.edtNewPassword, "Changed2")
        text(forgot, R.id.edtConfirmPassword, "Changed2")
        click(forgot, R.id.btnResetPassword)
        // One second of looper time gives any request or delayed action the chance to run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A wrong code is reported on the code field itself, with no dialog and the screen left
        // open.
        assertEquals("The code does not match the one sent", forgot.findViewById<EditText>(R.id.edtOtp)!!.error.toString())
        assertNull(shownDialogText(forgot))
        assertTrue(!forgot.isFinishing)
    }

    @Test
    fun anInvalidEmailAsksForNoCode() {
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        // Text without an at-sign fails the local e-mail check, so the reset block stays hidden.
        text(forgot, R.id.edtEmail, "ahmed.ali")
        click(forgot, R.id.btnSendOtp)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Enter a valid e-mail address", forgot.findViewById<EditText>(R.id.edtEmail)!!.error.toString())
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.lltReset)!!.visibility)
    }

    @Test
    fun anUnknownEmailShowsTheServersMessage() {
        val forgot = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        text(forgot, R.id.edtEmail, "nobody@pih.example")
        click(forgot, R.id.btnSendOtp)
        TestServer.waitFor { shownDialogText(forgot) != null }

        // The dialog shows the server's own message for an e-mail no employee has.
        assertEquals("No employee has this e-mail", shownDialogText(forgot))
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.lltReset)!!.visibility)
    }
}
