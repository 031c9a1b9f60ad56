package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

/**
 * Launcher. After a short pause it opens the intro on the first launch, the login screen when no one
 * is signed in, else the home screen. A tapped push brings its "notid"/"itemkey" extras, which are
 * handed on to the home screen.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager

    private val handler = Handler()
    private val route = Runnable { openNextScreen() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AppController.appComponent.inject(this)
        handler.postDelayed(route, SPLASH_TIME)
    }

    override fun onDestroy() {
        handler.removeCallbacks(route)
        super.onDestroy()
    }

    private fun openNextScreen() {
        val intent = when {
            PrefManager(this).accessValFirstTimeLaunch() -> Intent(this, IntroActivity::class.java)
            TextUtils.isEmpty(sessionManager.token) || TextUtils.isEmpty(sessionManager.personID) ->
                Intent(this, LoginActivtiy::class.java)
            else -> Intent(this, MainActivity::class.java).apply { getIntent().extras?.let { putExtras(it) } }
        }
        startActivity(intent)
        finish()
    }

    companion object {
        const val SPLASH_TIME = 1500L
    }
}
