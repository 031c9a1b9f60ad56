package com.quatezo.PIH.views.activties

import android.support.v7.app.AppCompatActivity
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
}
