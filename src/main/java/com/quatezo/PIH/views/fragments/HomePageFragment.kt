package com.quatezo.PIH.views.fragments

import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.receiver.NotificationCountReceiver
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import javax.inject.Inject

class HomePageFragment : Fragment() {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var notificationCountReceiver: NotificationCountReceiver
}
