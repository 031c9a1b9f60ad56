package com.quatezo.PIH.views.fragments.myInformation

import android.support.v4.app.Fragment
import com.google.gson.Gson
import com.quatezo.PIH.utils.CommonMethods
import javax.inject.Inject

/**
 * The salary tab of My Information. Declared only for now: its screen is not built yet.
 */
class SalaryFragment : Fragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
}
