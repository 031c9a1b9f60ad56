/*
 * Checks the first-run route: splashRoute builds SplashActivity, advances the main looper by its
 * SPLASH_TIME so the delayed navigation runs, and returns the class it started. The intro is
 * expected first, then the login screen once the intro has been finished or skipped, so the
 * seen-once state must be stored before the intro starts the login.
 */
package com.quatezo.PIH.views.activties

import android.os.Looper
import android.support.v4.view.ViewPager
import android.widget.Button
import com.quatezo.PIH.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The intro's slides lead to the login screen, and the intro is shown once only. */
@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    private fun splashRoute(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The clock moves exactly the splash delay, so navigation posted with that delay runs and
        // nothing later does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun theSlidesEndInTheLoginAndAreNotShownAgain() {
        assertEquals(IntroActivity::class.java.name, splashRoute())
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.vpIntro)!!
        val next = intro.findViewById<Button>(R.id.btnNext)!!
        // Four slides, so three Next taps reach the last index, 3, where the button reads Done.
        assertEquals(4, pager.adapter!!.count)

        repeat(3) { next.performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals("Done", next.text.toString())
        next.performClick()

        assertEquals(LoginActivtiy::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // The splash consults the stored state on each launch and now skips the intro.
        assertEquals(LoginActivtiy::class.java.name, splashRoute())
    }

    @Test
    fun skipOpensTheLogin() {
        // Skip is tapped on the first slide, so leaving early also marks the intro as seen.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<Button>(R.id.btnSkip)!!.performClick()

        assertEquals(LoginActivtiy::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertEquals(LoginActivtiy::class.java.name, splashRoute())
    }
}
