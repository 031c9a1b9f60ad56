package com.quatezo.PIH.views.activties

import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.Logger
import com.quatezo.PIH.utils.Validator
import javax.inject.Inject

class EditProfileActivity : AppCompatActivity() {

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var hashMapContact: HashMap<String, Any>
    @Inject
    lateinit var hashMapAdress: HashMap<String, Any>
    @Inject
    lateinit var hashMapEmergency: HashMap<String, Any>
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var editProfileDialog: EditProfileDialog
    @Inject
    lateinit var validator: Validator
    @Inject
    lateinit var logger: Logger
}
