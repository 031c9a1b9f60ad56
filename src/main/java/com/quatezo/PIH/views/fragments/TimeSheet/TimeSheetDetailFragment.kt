/*
 * Shows one day's time-sheet record and its punch entries from JSON passed in the fragment
 * arguments, and lets the user send a report for that day. Arguments are read in
 * onActivityCreated, after onCreateView has built the view that updateView and updateListView
 * fill. Tapping the report card sends person id, date and remarks to the API, and the response
 * comes back through onSuccess or onFailure.
 */
package com.quatezo.PIH.views.fragments.TimeSheet

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.newrelic.agent.android.instrumentation.Instrumented
import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.timesheet.TimeSheet
import com.quatezo.PIH.model.timesheet.TimeSheetDetail
import com.quatezo.PIH.model.timesheet.TimeSheetDetailModel
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.SimpleDividerItemDecorator
import com.quatezo.PIH.views.Base.BaseFragment

import java.util.ArrayList

@Instrumented
class TimeSheetDetailFragment : BaseFragment(), ServiceListener, View.OnClickListener {


    /**
     * Parsed from the strJson argument; stays null when that argument is missing, which blocks
     * reporting.
     */
    private var timeSheet: TimeSheet? = null
    private var personId = ""
    /**
     * Left empty unless a non-empty date argument is given; onClick then refuses to report.
     */
    private var date = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.time_sheet_detail_fragment, container, false)
        return rootView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getIntentValues()
    }

    /**
     * A null arguments bundle leaves every field at its default. Gson throws on malformed JSON and
     * nothing here catches it.
     */
    private fun getIntentValues() {
        if (arguments != null) {
            // An empty or absent personId argument falls back to sessionManager.personID.
            personId = if (!TextUtils.isEmpty(arguments!!.getString("personId"))) {
                arguments!!.getString("personId", "")
            } else {
                sessionManager.personID
            }

            if (!TextUtils.isEmpty(arguments!!.getString("date"))) {
                date = arguments!!.getString("date", "")
            }
            if (!TextUtils.isEmpty(arguments!!.getString("strJson"))) {
                timeSheet =
                    gson.fromJson(arguments!!.getString("strJson"), TimeSheet::class.java)

                updateView()
            }
            if (!TextUtils.isEmpty(arguments!!.getString("strDetailJson"))) {
                val model =
                    gson.fromJson(
                        arguments!!.getString("strDetailJson"),
                        TimeSheetDetailModel::class.java
                    )
                // An empty entry list leaves the recycler view unset.
                if (model.items.isNotEmpty()) {
                    updateListView(model.items)
                }
            }
        }
    }

    /**
     * A report is sent only with a parsed time sheet, a non-blank date and non-empty remarks;
     * otherwise the tap does nothing.
     */
    override fun onClick(v: View?) {
        if (timeSheet != null && !date.isBlank()) {
            if (!TextUtils.isEmpty(timeSheet?.remarks)) {
                val map = HashMap<String, String>()
                map["personid"] = sessionManager.personID
                map["date"] = date
                map["remarks"] = timeSheet?.remarks ?: ""
                apiService.timeSheetReportIt(map)
                    .enqueue(RequestCallback(this, this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume so the title is restored when returning to this fragment.
        homeActivityListener.setTitle(getString(R.string.attendence))
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        hideProgress()
        // Only response code 200 shows the success alert; other codes just hide the progress.
        if (jsonResp.getResponseCode() == 200) {
            // If the fragment is detached, activity is null and no alert is shown.
            activity?.resources?.getString(R.string.ts_error_report_sent)?.let {
                showSuccessAlert(it)
            }
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        hideProgress()
    }

    /**
     * Each field is written only when non-null, so null values leave the layout's own text in
     * place. Must run after the view exists, since view!! throws otherwise.
     */
    private fun updateView() {
        timeSheet?.timeSheetDate?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvSelectedDate)?.text =
                dateTimeUtility.getTimeSheetDateTime(it)
        }
        timeSheet?.inTime?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvInTime)?.text = it
        }
        timeSheet?.outTime?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvTimeOut)?.text = it
        }
        timeSheet?.remarks?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvRemarks)?.text = it
        }
        timeSheet?.shift_name?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvShift)?.text = it
        }
        timeSheet?.allocationName?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tvAllocation)?.text = it
        }
        // Only a day flagged for reporting (a past day with remarks) shows the card.
        view!!.findViewById<CardView>(R.id.cvReportIT).visibility =
            if (timeSheet?.shouldReport == true) View.VISIBLE else View.GONE

        // The listener is attached even when the card is gone; a gone card takes no taps.
        view!!.findViewById<CardView>(R.id.cvReportIT).setOnClickListener(this)

    }


    /**
     * Sets layout manager, divider and adapter on the same recycler view; a missing view id makes
     * each step a no-op.
     */
    private fun updateListView(items: ArrayList<TimeSheetDetail>) {
        if (items.isNotEmpty()) {
            activity?.let {
                val adapter = TimeSheetDetailAdapter(it, items)
                view!!.findViewById<RecyclerView>(R.id.rvTimeSheet)?.let { rvTimeSheet ->
                    rvTimeSheet.layoutManager = LinearLayoutManager(activity as Context)

                }

                view!!.findViewById<RecyclerView>(R.id.rvTimeSheet)?.let { rvTimeSheet ->
                    rvTimeSheet.addItemDecoration(SimpleDividerItemDecorator(activity as Context))
                }
                view!!.findViewById<RecyclerView>(R.id.rvTimeSheet)?.let { rvTimeSheet ->
                    rvTimeSheet.adapter = adapter
                }
            }
        }
    }
}
