package com.quatezo.PIH.views.activties

import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

class RequestInfoActivity : AppCompatActivity() {

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customDialog: CustomDialog
}
