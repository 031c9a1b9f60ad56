/*
 * Builds the employment tab through infoList, picking Employeeinfo.employment from the parsed
 * answer and passing the key "employee" to the adapter; tapping a row is ignored.
 */
package com.quatezo.PIH.views.fragments.myInformation

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import javax.inject.Inject

/**
 * The employment tab of My Information. Rows: the employment records of the answer.
 */
class EmploymentFragment : Fragment(), OnItemClickListener {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injecting at the start of onCreateView makes gson ready for infoList, which parses the
        // "jsonRes" argument; without it the lateinit access would throw.
        AppController.appComponent.inject(this)
        return infoList(inflater, container, gson, "employee", this) { it.employment }
    }

    override fun onItemClick(position: Any?) {}
}
