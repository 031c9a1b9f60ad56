/*
 * Shows an onboarding pager whose Next button becomes Done on the last page. Skip and Done both go
 * through openLogin, which records that the first launch is over, starts the login screen and
 * closes this one.
 */
package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.IntroSliderAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.SessionManager
import kotlinx.android.synthetic.main.activity_intro.*
import javax.inject.Inject

/**
 * The four intro slides, shown on the first launch only. Skip, or Done on the last slide, marks the
 * intro as seen and opens the login screen.
 */
class IntroActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        AppController.appComponent.inject(this)

        vpIntro.adapter = IntroSliderAdapter(this)
        vpIntro.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the Next/Done label in step with swipes as well as button presses.
            override fun onPageSelected(position: Int) = updateButtons()
        })
        btnSkip.setOnClickListener { openLogin() }
        btnNext.setOnClickListener {
            if (isLastSlide()) openLogin() else vpIntro.currentItem = vpIntro.currentItem + 1
        }
        // The page listener is not called for the first page, so the label is set once here.
        updateButtons()
    }

    /**
     * True on the adapter's last index, e.g. index 3 when the count is 4.
     */
    private fun isLastSlide() = vpIntro.currentItem == vpIntro.adapter!!.count - 1

    private fun updateButtons() {
        btnNext.setText(if (isLastSlide()) R.string.intro_done else R.string.next)
    }

    private fun openLogin() {
        // Written before leaving so the intro is skipped on later launches.
        PrefManager(this).storeFirstTimeLaunch(false)
        startActivity(Intent(this, LoginActivtiy::class.java))
        finish()
    }
}
