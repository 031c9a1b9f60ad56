package com.quatezo.PIH.views.activties

import android.support.v7.app.AppCompatActivity
import com.quatezo.PIH.configs.SessionManager
import javax.inject.Inject

class IntroActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

}
