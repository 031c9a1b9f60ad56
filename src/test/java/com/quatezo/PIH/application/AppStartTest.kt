/*
 * Checks under Robolectric that the application is AppController and that its component hands out
 * shared instances and the real network setup. The first test compares objects taken through two
 * callbacks and a CommonMethods, then reads the URL of an unsent login request from an injected
 * MainActivity. The second test stores a first-launch flag, then fills and clears the session, and
 * expects the session emptied and the flag kept.
 */
package com.quatezo.PIH.application

import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.activties.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application object starts and its Dagger component wires the shell's shared objects. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun committedBaseUrl() {
            // TestServer.start sets this property to redirect the app; clearing it gives this
            // class the committed base URL that the assertions below expect.
            System.clearProperty("pih.baseUrl")
        }
    }

    private val listener = object : ServiceListener {
        override fun onSuccess(jsonResp: JsonResp, data: String) {}
        override fun onFailure(jsonResp: JsonResp, data: String) {}
    }

    @Test
    fun applicationBuildsTheComponentThatInjectsTheShell() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)

        val commonMethods = CommonMethods()
        // A fresh session reads as an empty token, not null.
        assertEquals("", commonMethods.sessionManager.token)

        // Every callback shares the one JsonResp and SessionManager of the component.
        val first = RequestCallback(RequestCode.REQ_LOGIN, listener)
        val second = RequestCallback(RequestCode.REQ_OAUTH_TOKEN, listener)
        assertSame(first.jsonResp, second.jsonResp)
        assertSame(commonMethods.sessionManager, first.sessionManager)

        val main = MainActivity()
        // The activity is built by hand only to receive the injected apiService; it is never
        // started.
        AppController.appComponent.inject(main)
        // request() builds the OkHttp request without sending it, so no server is needed.
        val url = main.apiService.login(hashMapOf<String, Any>("username" to "u")).request().url()
        assertEquals("api.company.example", url.host())
        assertEquals(7503, url.port())
        assertEquals("/ords/api/login/UserAuthentication", url.encodedPath())
    }

    @Test
    fun clearingTheSessionKeepsTheIntroAndGuidelineFlags() {
        val app = RuntimeEnvironment.getApplication()
        val prefManager = PrefManager(app)
        prefManager.storeFirstTimeLaunch(false)
        val sessionManager = CommonMethods().sessionManager
        sessionManager.token = "abc"
        sessionManager.setpersonId("1001")

        sessionManager.clearAll()

        assertEquals("", sessionManager.token)
        assertEquals("", sessionManager.getPersonID())
        assertFalse(prefManager.accessValFirstTimeLaunch())
    }
}
