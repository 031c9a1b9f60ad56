/*
 * Checks the login screen against the server and defines two helpers that ForgotPasswordTest also
 * uses: one reads the message of any CustomDialog the activity has added, the other fills both
 * credential fields and taps Sign in. The tests cover a successful sign-in that stores the session
 * and opens MainActivity, a wrong password that shows the server's message, an empty password
 * caught before any request, and the link to the reset screen.
 */
package com.quatezo.PIH.views.activties

import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.utils.CommonMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The message in the CustomDialog the activity shows, if one is up. */
internal fun shownDialogText(activity: FragmentActivity): String? =
        activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.dialogTextMessage)?.text?.toString()

/** Types the credentials into the login screen and taps Sign in. */
internal fun signInOnScreen(login: LoginActivtiy, userName: String, password: String) {
    // The !! makes the test fail here if the layout lacks one of these fields.
    login.findViewById<EditText>(R.id.edtUserName)!!.setText(userName)
    login.findViewById<EditText>(R.id.edtPassword)!!.setText(password)
    login.findViewById<Button>(R.id.btnLogin)!!.performClick()
}

/** Signing in against the HR server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivtiyTest : ServerTest() {


    @Before
    fun noDialogUp() {
        // CustomDialog.shown is companion state that outlives a test, so it is reset before each
        // one.
        CustomDialog.shown = false
    }

    @Test
    fun signingInKeepsTheSessionAndOpensHome() {
        val login = Robolectric.buildActivity(LoginActivtiy::class.java).setup().get()

        signInOnScreen(login, "ahmed.ali", "Welcome1")
        // peekNextStartedActivity doesn't consume the intent, so nextStartedActivity below still
        // returns it.
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val session = CommonMethods().sessionManager
        assertEquals("1001", session.personID)
        assertEquals("ahmed.ali", session.userName)
        assertEquals("ahmed.ali", session.sessionUserName)
        // Both tokens must be stored for later requests and token refreshes.
        assertEquals(true, session.token.isNotEmpty() && session.refreshToken.isNotEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = Robolectric.buildActivity(LoginActivtiy::class.java).setup().get()

        signInOnScreen(login, "ahmed.ali", "wrong")
        TestServer.waitFor { shownDialogText(login) != null }

        assertEquals("Invalid user name or password", shownDialogText(login))
        assertEquals("", CommonMethods().sessionManager.token)
        // nextStartedActivity is null, so nothing was launched after the refusal.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anEmptyPasswordIsAskedForAndNothingIsSent() {
        // Stored before the activity is built so its creation prefills the user-name field.
        CommonMethods().sessionManager.sessionUserName = "mona.saleh"
        val login = Robolectric.buildActivity(LoginActivtiy::class.java).setup().get()
        val userName = login.findViewById<EditText>(R.id.edtUserName)!!
        assertEquals("mona.saleh", userName.text.toString())

        login.findViewById<Button>(R.id.btnLogin)!!.performClick()
        // One second of looper time would let a request run if one had been posted; the empty
        // token and absent dialog show none was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Enter your password", login.findViewById<EditText>(R.id.edtPassword)!!.error.toString())
        assertNull(shownDialogText(login))
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", CommonMethods().sessionManager.token)
    }

    @Test
    fun forgotPasswordOpensTheResetScreen() {
        val login = Robolectric.buildActivity(LoginActivtiy::class.java).setup().get()
        login.findViewById<TextView>(R.id.tvForgotPassword)!!.performClick()

        assertEquals(ForgotPassword::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
