package com.quatezo.PIH

import android.os.Looper
import com.daimajia.swipe.SwipeLayout
import com.google.gson.Gson
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.model.login.Login
import com.quatezo.PIH.model.oauth.TokenResponse
import com.quatezo.PIH.utils.CommonMethods
import hrserver.HrServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Runs the app against the HR server stand-in on this machine. */
object TestServer {

    /** Starts the stand-in and points the app's base URL at it; call before the app is created. */
    fun start(): HrServer {
        val server = HrServer.start()
        System.setProperty("pih.baseUrl", server.baseUrl)
        // Retrofit then answers on the main looper as on a device (a JVM started by hand overrides -Djava.vm.name)
        System.setProperty("java.vm.name", "Dalvik")
        return server
    }

    /** Runs the main looper until the condition holds; the app's network answers arrive there. */
    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in $timeoutMs ms")
    }

    /** Signs the user in as the login screen does: the session holds the token, person id and user name. */
    fun signIn(userName: String, password: String) {
        val commonMethods = CommonMethods()
        val token = commonMethods.getOAuthRetrofitClient().getOAuthToken(Constant.OAuthClientId, Constant.OAuthClientSecretKey,
                userName, password, Constant.oAuthScope, Constant.oAuthGrantType).execute().body()!!.string()
        val tokens = Gson().fromJson(token, TokenResponse::class.java)
        val request = Request.Builder()
                .url("${Constant.BASE_URL}/ords/api/login/UserAuthentication?username=$userName&password=$password").build()
        val login = OkHttpClient().newCall(request).execute().body()!!.string()
        val detail = Gson().fromJson(login, Login::class.java).loginDetails!![0]
        val session = commonMethods.sessionManager
        session.token = tokens.accessToken
        session.refreshToken = tokens.refreshToken
        session.setpersonId(detail.personid)
        session.setUserName(detail.username)
        session.setSessionUserName(detail.username)
    }
}

/** Base of the test classes that run the app against the stand-in: one server for each class. */
abstract class ServerTest {

    /** Answers still on their way when a test ends arrive now, not in the next test, where a stale error dialog would block its own. */
    @After
    fun settle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        lateinit var server: HrServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TestServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}

/** How many swipe listeners a history row holds. */
fun SwipeLayout.swipeListeners() = (SwipeLayout::class.java.getDeclaredField("mSwipeListeners").apply { isAccessible = true }.get(this) as List<*>).size
