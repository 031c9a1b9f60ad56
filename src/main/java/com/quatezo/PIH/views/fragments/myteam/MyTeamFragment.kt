package com.quatezo.PIH.views.fragments.myteam

import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import java.util.HashMap
import javax.inject.Inject

/**
 * The manager's team as an expandable list of reportees. Declared only for now: its screen is not built yet.
 */
class MyTeamFragment : Fragment() {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var customDialog: CustomDialog
}
