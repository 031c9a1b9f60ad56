package com.quatezo.PIH.customviews

import android.support.v4.app.DialogFragment
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.HashMap
import javax.inject.Inject

/**
 * Picks one entry of a list of values and hands back its meaning, code and the popup name it was
 * opened with. Declared only for now: its screen is not built yet.
 */
class CountryPickerDialog : DialogFragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var sessionManager: SessionManager

    private var listener: CountryPickerListener? = null

    fun setListener(listener: CountryPickerListener) {
        this.listener = listener
    }

    interface CountryPickerListener {
        fun onCountryPicked(countryName: String, countryCode: String, popupName: String)
    }
}
