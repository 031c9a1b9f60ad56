package com.quatezo.PIH.views.activties

import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

class LoginActivtiy : AppCompatActivity() {

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
}
