/*
 * Requests the signed-in person's information once the view exists, then fills a four-page
 * ViewPager whose adapter receives the raw answer text. Each tab builds its rows with the shared
 * infoList helper, which reads a "jsonRes" argument, takes the first Employeeinfo and shows either
 * the picked records or the no-data text. A guideline dialog appears only while a PrefManager flag
 * is set. Answers whose code is not 200 go to onFailure, which shows a dialog.
 */
package com.quatezo.PIH.views.fragments.myInformation

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.EmployeeAdapter
import com.quatezo.PIH.adapter.MyinformationViewPagerAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.MyinformationGuideline
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.myinformation.Employeeinfo
import com.quatezo.PIH.model.myinformation.MyInformation
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.fragment_my_information.*
import kotlinx.android.synthetic.main.fragment_myinformation_list.view.*
import java.util.HashMap
import javax.inject.Inject

/**
 * The user's own record in four tabs: employment, salary, performance and absence, from one answer of the server.
 */
class MyInformationFragment : Fragment(), ServiceListener {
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

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_my_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivityListener).setTitle(getString(R.string.home_my_information).toUpperCase())
        // The injected map is cleared first so that personid is the only key sent.
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        // activity!! throws if the fragment is detached. The answer comes back later through
        // onSuccess or onFailure, with this fragment as the listener.
        apiService.getMyInformation(hashMap).enqueue(RequestCallback(activity!!, RequestCode.REQ_MYINFO, this))
        val prefManager = PrefManager(context)
        // The guideline shows only once: the flag is turned off right after showing, so later
        // visits skip it.
        if (prefManager.myInfoPopup) {
            MyinformationGuideline().show(fragmentManager, "")
            prefManager.myInfoPopup = false
        }
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // The answer can arrive after the view is destroyed; returning here keeps the synthetic
        // view lookups below from running without a view.
        if (view == null) return
        if (jsonResp.responseCode != 200) {
            val msg = jsonResp.serverMessage(gson)
            // serverMessage may give null; the generic internal server error text is then shown
            // instead.
            return onFailure(jsonResp, msg ?: getString(R.string.internal_server_err))
        }
        // The page count is fixed at 4, one per tab. The adapter gets the raw response string, not
        // a parsed object.
        vp_my_information.adapter = MyinformationViewPagerAdapter(childFragmentManager, 4, jsonResp.strResponse)
        tabs_my_information.setupWithViewPager(vp_my_information)
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        // Skipped once the view is gone. fragmentManager!! expects the fragment to still be
        // attached whenever the view exists.
        if (view != null) customDialog.showDialog(fragmentManager!!, data, true)
    }
}

/** A tab's rows: the records `pick` takes from the answer in the "jsonRes" argument, or the no-data text if there are none. */
internal fun Fragment.infoList(inflater: LayoutInflater, container: ViewGroup?, gson: Gson, fName: String,
                               listener: OnItemClickListener, pick: (Employeeinfo) -> List<*>?): View {
    val view = inflater.inflate(R.layout.fragment_myinformation_list, container, false)
    // Any null along this chain ends in an empty list: a missing argument, a null parse result, a
    // null employeeinfo, an empty employeeinfo array or a null pick. Only the first Employeeinfo
    // is used; for example, an answer whose employeeinfo array is empty gives zero rows and shows
    // tv_no_data.
    val list = gson.fromJson(arguments?.getString("jsonRes"), MyInformation::class.java)?.employeeinfo?.firstOrNull()?.let(pick).orEmpty()
    view.rv_myinformation.layoutManager = LinearLayoutManager(context)
    // context!! needs the fragment to be attached, which holds while onCreateView runs. fName and
    // the listener are passed to EmployeeAdapter unchanged.
    view.rv_myinformation.adapter = EmployeeAdapter(context!!, list, listener, fName)
    view.tv_no_data.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    return view
}
