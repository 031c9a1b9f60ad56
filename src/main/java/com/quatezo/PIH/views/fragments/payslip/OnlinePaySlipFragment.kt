/*
 * Loads payslip periods for the signed-in person and lets the user pick a year and then a month.
 * onActivityCreated sets up an empty two-column month grid and requests the list of years. That
 * response fills the year spinner, and selecting a year requests that year's months. doCalc
 * matches each returned effectiveDate against a fixed January–December list and hands the result
 * to the grid, and tapping a month opens the detail screen with the matched date. Guideline popups
 * are chained separately: each dismissal advances popupCount and shows the next page.
 */
package com.quatezo.PIH.views.fragments.payslip

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.payslip.Item
import com.quatezo.PIH.model.payslip.PaySlipMenuResponse
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.guidelines.PayslipDateGuideline
import kotlinx.android.synthetic.main.online_pay_slip.*

class OnlinePaySlipFragment : BaseFragment(), View.OnClickListener, OnlinePaySlipAdapter.OnlinePaySlipAdapterCallBack, CustomDailogListener {

    lateinit var prefManager: PrefManager
    private var onlinePaySlipAdapter: OnlinePaySlipAdapter? = null
    // Selects the guideline page to show next: 1 and 2 are pages, and any higher value turns the
    // guideline preference off.
    private var popupCount: Int = 1
    private val monthLocalList = mutableListOf<MonthCustomMap>()
    private val monthAPIList = mutableListOf<Item>()
    private val yearAPIList = mutableListOf<Item>()
    // Shared by both requests and never cleared, so keys set for one call remain in the map for
    // the next.
    val dataMap = HashMap<String, String>()

    // cID holds the API's effectiveDate for this month, or an empty string when no returned date
    // matched it.
    override fun OnClick(data: MonthCustomMap) {
        val args = Bundle()
        args.putString("Month", data.cID)
        homeActivityListener.switchFragments(Constant.PAY_SLIP_DETAIL, args, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("Pay slip")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.online_pay_slip, container, false)
        initView()
        return rootView
    }

    override fun onClick(p0: View?) {
    }

    private fun initView() {
        // ondismiss later depends on this instance to clear the guideline flag.
        prefManager = PrefManager(context)

        // Popups start at page 1 only while the preference is still set.
        if (prefManager.payslipGuideline)
            dispalyUserGuideline(popupCount)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rv_month.layoutManager = layoutManager
        // Starts empty; doCalc supplies the twelve months once a month response arrives.
        onlinePaySlipAdapter = OnlinePaySlipAdapter(activity!!, mutableListOf(), this@OnlinePaySlipFragment)
        rv_month.adapter = onlinePaySlipAdapter
        // The request is asynchronous, so the empty adapter set below is normally in place before
        // setDataForSpinner replaces it.
        makeYearApiCall()

        acsRequestedYear.adapter = SpinnerAdapter(activity!!, mutableListOf())
        acsRequestedYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // p2 indexes yearAPIList directly, which works because setDataForSpinner gives the
                // spinner that same list instance; a null effectiveDate throws here.
                makeMonthApiCall(yearAPIList[p2].effectiveDate!!)
            }
        }
    }

    private fun makeMonthApiCall(selectedYear: String) {
        showProgress()
        dataMap["personid"] = sessionManager.getPersonID()
        dataMap["type"] = "MONTH"
        dataMap["year"] = selectedYear
        apiService.getPaySlipDuration(dataMap).enqueue(RequestCallback(this, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, msg: String) {
                hideProgress()
                // Any other code only hides the progress indicator, and the grid keeps its
                // previous contents.
                if (jsonResp.responseCode == 200) {
                    val paySlipMenuResponse: PaySlipMenuResponse? = gson.fromJson< PaySlipMenuResponse >(jsonResp.strResponse, PaySlipMenuResponse::class.java)
                    monthAPIList.clear()
                    // Replaces the previous year's months; a null items list throws.
                    monthAPIList.addAll(paySlipMenuResponse!!.items!!)
                    doCalc()
                }
            }

            override fun onFailure(jsonResp: JsonResp, msg: String) {
                hideProgress()
            }
        }))

    }

    private fun makeYearApiCall() {
        showProgress()
        dataMap["personid"] = sessionManager.getPersonID()
        dataMap["type"] = "YEAR"
        apiService.getPaySlipDuration(dataMap).enqueue(RequestCallback(this, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, msg: String) {
                hideProgress()
                if (jsonResp.responseCode == 200) {
                    val paySlipMenuResponse: PaySlipMenuResponse? = gson.fromJson< PaySlipMenuResponse >(jsonResp.strResponse, PaySlipMenuResponse::class.java)
                    yearAPIList.clear()
                    yearAPIList.addAll(paySlipMenuResponse!!.items!!)
                    setDataForSpinner(yearAPIList)
                }
            }

            override fun onFailure(jsonResp: JsonResp, msg: String) {
                hideProgress()
            }
        }))

    }

    private fun setDataForSpinner(yearAPIList: MutableList<Item>) {
        activity?.let {
            // Skipped when the fragment is no longer attached to an activity.
            acsRequestedYear.adapter = SpinnerAdapter(it, yearAPIList)
        }
    }

    // id is the lowercase key matched inside API dates, cID receives the matched date, and
    // isPresent marks months that have a payslip.
    data class MonthCustomMap(val id: String, var cID: String, val name: String, var isPresent: Boolean)

    private fun doCalc() {
        /**
         * Rebuilt on every call, so matches from a previously selected year cannot carry over.
         */
        monthLocalList.clear()
        monthLocalList.add(MonthCustomMap("jan", "", "January", false))
        monthLocalList.add(MonthCustomMap("feb", "", "February", false))
        monthLocalList.add(MonthCustomMap("mar", "", "March", false))
        monthLocalList.add(MonthCustomMap("apr", "", "April", false))
        monthLocalList.add(MonthCustomMap("may", "", "May", false))
        monthLocalList.add(MonthCustomMap("jun", "", "June", false))
        monthLocalList.add(MonthCustomMap("jul", "", "July", false))
        monthLocalList.add(MonthCustomMap("aug", "", "August", false))
        monthLocalList.add(MonthCustomMap("sep", "", "September", false))
        monthLocalList.add(MonthCustomMap("oct", "", "October", false))
        monthLocalList.add(MonthCustomMap("nov", "", "November", false))
        monthLocalList.add(MonthCustomMap("dec", "", "December", false))


        // Mark each month for which the API returned a payslip date
        monthLocalList.forEachIndexed { index, monthLocalMap ->
            val monthID = monthLocalList[index].id
            monthAPIList.forEach {
                val effectiveDate = it.effectiveDate!!.toLowerCase()
                // Plain substring test: "Mar-2020" lowercases to "mar-2020", which contains "mar",
                // so March gets cID "Mar-2020". When several dates contain the same key, the last
                // one wins.
                if (effectiveDate.contains(monthID)) {
                    monthLocalList[index].cID = it.effectiveDate!!
                    monthLocalList[index].isPresent = true
                }
            }
        }

        /**
         * Non-null because onActivityCreated creates the adapter before any request is made.
         */
        onlinePaySlipAdapter!!.setDataSet(monthLocalList)
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.showTopActionBar()
        homeActivityListener.setTitle(Constant.PAY_SLIP)
        homeActivityListener.setRightIcon(-1)
    }

    // Keys 1 and 2 differ only in layout; any other key clears the preference so the popups are
    // not shown again.
    private fun dispalyUserGuideline(key: Int) {
        when (key) {
            1 -> {
                val guideline = PayslipDateGuideline()
                guideline.setListenr(this@OnlinePaySlipFragment)
                guideline.setLayoutId(R.layout.payslip_date_guideline)
                guideline.show(fragmentManager,"")
            }

            2 -> {

                val guideline = PayslipDateGuideline()
                guideline.setListenr(this@OnlinePaySlipFragment)
                guideline.setLayoutId(R.layout.payslipdownload_guideline)
                guideline.show(fragmentManager,"")
            }
            else -> {
                prefManager.payslipGuideline = false
            }
        }
    }

    // After the second page is dismissed, popupCount reaches 3, which falls into the else branch.
    override fun ondismiss() {
        popupCount++
        dispalyUserGuideline(popupCount)
    }

}
