package com.quatezo.PIH.views.fragments.myInformation

import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import javax.inject.Inject

/**
 * The absence tab of My Information. Declared only for now: its screen is not built yet.
 */
class AbsenceFragment : Fragment() {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
}
