/*
 * Checks how an expired or missing access token ends the session. Each expiry test signs in, makes
 * the stored token invalid by refreshing the token pair from a separate OkHttp client, then opens
 * MainActivity and waits for the session-expired CustomDialog. Tapping its button must start
 * LoginActivtiy, clear the token and keep the session user name. A session with a person ID and
 * user name but no token instead gets the re-login message, and confirming clears the person ID.
 * The dialog helpers look up the CustomDialog among the activity's added fragments.
 */
package com.quatezo.PIH.utils

import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.ServerTest
import com.quatezo.PIH.TestServer
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.views.activties.LoginActivtiy
import com.quatezo.PIH.views.activties.MainActivity
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A refused token ends the session and leads to the login screen, from the home screen and from a menu screen. */
@RunWith(RobolectricTestRunner::class)
class RequestCallbackTest : ServerTest() {


    /**
     * The getter builds a new CommonMethods on each access, so every read sees what the app has
     * stored by then.
     */
    private val session get() = CommonMethods().sessionManager

    @Before
    fun noDialogShown() {
        // CustomDialog.shown is a companion flag that outlives a single test; resetting it keeps a
        // dialog left by an earlier test from affecting this one.
        CustomDialog.shown = false
    }

    @Test
    fun anExpiredTokenAsksToSignInAgainAndOpensLogin() {
        TestServer.signIn("ahmed.ali", "Welcome1")
        // The token is replaced before MainActivity exists, so the home screen's first requests
        // already carry the refused token.
        replaceTokenElsewhere()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSessionExpiryOpensLogin(main)
    }

    @Test
    fun anExpiredTokenOnAScreenOfTheMenuAsksToSignInAgain() {
        TestServer.signIn("ahmed.ali", "Welcome1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the notification count lets the home screen's requests finish with the valid
        // token, so the refused token is first met by the payslip screen opened below.
        TestServer.waitFor { session.notificationCount == "3" }
        replaceTokenElsewhere()

        // The payslip screen is a BaseFragment: its own session dialog answers the refused token.
        main.switchFragments(Constant.PAY_SLIP, null, false, false)
        assertSessionExpiryOpensLogin(main)
    }

    @Test
    fun aSessionWithoutATokenIsAskedToSignInAgain() {
        // Person ID and user name are stored without signing in, so the session has no token at
        // all.
        session.setpersonId("1001")
        session.setUserName("ahmed.ali")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { dialogText(main, R.id.dialogTextMessage) == main.getString(R.string.re_login) }
        clickDialog(main, R.id.customOkTxt)

        assertEquals(LoginActivtiy::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // This path empties the person ID, while the expiry path below checks the token instead.
        assertEquals("", session.getPersonID())
    }

    /** Another client refreshes the pair, so the token the app holds is no longer valid. */
    private fun replaceTokenElsewhere() {
        // The refresh form sends both current tokens with the refresh grant type; the request is
        // authorised with the app's client id and key as HTTP Basic credentials.
        val refresh = FormBody.Builder().add("access_token", session.token).add("refresh_token", session.refreshToken)
                .add("grant_type", Constant.oAuthRefreshGrantType).build()
        OkHttpClient().newCall(Request.Builder().url("${Constant.BASE_URL}/ords/api/oauth/token").post(refresh)
                .header("Authorization", Credentials.basic(Constant.OAuthClientId, Constant.OAuthClientSecretKey)).build())
                .execute().use { assertEquals(200, it.code()) }
    }

    private fun assertSessionExpiryOpensLogin(main: MainActivity) {
        TestServer.waitFor { dialogText(main, R.id.tvDialogTitle) == main.getString(R.string.session_expire_title) }
        clickDialog(main, R.id.customAllowTxt)

        assertEquals(LoginActivtiy::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The token is emptied but the session user name stays, which the login screen uses to
        // prefill its user-name field.
        assertEquals("", session.token)
        assertEquals("ahmed.ali", session.sessionUserName)
    }

    /**
     * Returns null while no CustomDialog is added, so waitFor conditions built on it simply stay
     * false until one appears.
     */
    private fun dialog(main: MainActivity) =
            main.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().firstOrNull()?.view

    private fun dialogText(main: MainActivity, id: Int) = dialog(main)?.findViewById<TextView>(id)?.text?.toString()

    private fun clickDialog(main: MainActivity, id: Int) {
        dialog(main)!!.findViewById<TextView>(id)!!.performClick()
        TestServer.waitFor { true }
    }
}
