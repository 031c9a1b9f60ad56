/*
 * Starts the splash activity under Robolectric and checks which activity it opens once its delay
 * has passed. The choice depends on the first-launch flag and on the stored session. Each test
 * sets any preferences and session values before calling route, because the activity reads them
 * when it starts.
 */
package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Looper
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.utils.CommonMethods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher opens the intro, the login screen or the home screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun route(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Advances the paused main looper by SPLASH_TIME so that work posted with that delay runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstLaunchOpensTheIntro() {
        // Nothing is stored beforehand, so this is the state of a fresh install.
        assertEquals(IntroActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun noSessionOpensTheLogin() {
        PrefManager(RuntimeEnvironment.getApplication()).storeFirstTimeLaunch(false)
        assertEquals(LoginActivtiy::class.java.name, route().component!!.className)
    }

    @Test
    fun aSessionOpensHomeWithTheTappedPush() {
        PrefManager(RuntimeEnvironment.getApplication()).storeFirstTimeLaunch(false)
        // Storing a token and a person id gives the splash a session to find.
        val session = CommonMethods().sessionManager
        session.token = "token"
        session.setpersonId("1001")
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
                .putExtra("notid", 7).putExtra("itemkey", 42)

        val next = route(push)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // getIntExtra returns 0 when an extra is missing, so reading 7 and 42 proves the push
        // extras were copied onto the home intent.
        assertEquals(7, next.getIntExtra("notid", 0))
        assertEquals(42, next.getIntExtra("itemkey", 0))
    }
}
