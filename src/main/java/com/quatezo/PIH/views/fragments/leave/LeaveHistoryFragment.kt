/*
 * Shows a person's leave history in a RecyclerView inside a SwipeRefreshLayout. load builds the
 * request from the person id plus any Filter found under "LeaveFilter", picks the plain or the
 * filter endpoint, and replaces the adapter on each answer. Pull to refresh, reset and a completed
 * delete all call load again. Rows report back through LeaveHistorylistener for delete, edit and
 * an alert. A one-time guideline popup is chosen from PrefManager flags.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.LeaveHistoryAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.FilterGuidelinePopup
import com.quatezo.PIH.customviews.LeaveHistroyGuideLine
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.model.leave.Filter
import com.quatezo.PIH.model.leave.LeaveHistory
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCode
import java.util.HashMap
import javax.inject.Inject

/**
 * Leave history tab of the person in the "PersonId" argument: pull to refresh, delete a row, reopen a saved one in
 * the Apply tab; the guidelines show once. A Filter left in hashMap["LeaveFilter"] by LeavefilterFragment narrows the list until reset.
 */
class LeaveHistoryFragment : Fragment(), LeaveHistoryAdapter.LeaveHistorylistener, CustomDailogListener {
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
    @Inject
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.resign_history_list_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(activity)
        // Pulling down reloads with the current filter, if any.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srfl_history).setOnRefreshListener { load() }
        view!!.findViewById<View>(R.id.tvResetFilter).setOnClickListener {
            // Dropping the key makes the next load use the unfiltered endpoint.
            hashMap.remove("LeaveFilter")
            load()
        }
        load()
        // The leave guideline is shown first. Only on a later visit is the filter guideline shown,
        // and it keeps coming back until ondismiss clears filterPopup. For example, the first open
        // shows the leave guide, the second shows the filter guide, and after that is dismissed
        // neither one appears.
        val prefs = PrefManager(activity)
        if (prefs.leavePopup) {
            prefs.leavePopup = false
            LeaveHistroyGuideLine().show(activity!!.supportFragmentManager, "")
        } else if (prefs.filterPopup) {
            val popup = FilterGuidelinePopup()
            popup.arguments = Bundle().apply { putString("title", getString(R.string.leave_filter_guide)) }
            popup.setListener(this)
            popup.show(activity!!.supportFragmentManager, "")
        }
    }

    override fun ondismiss() {
        // A new PrefManager is built here, just as in onActivityCreated.
        PrefManager(activity).filterPopup = false
    }

    private fun load() {
        // Throws if the key holds something other than a Filter.
        val filter = hashMap["LeaveFilter"] as Filter?
        val params = hashMapOf<String, Any>("personid" to arguments!!.getString("PersonId")!!)
        // Only the non-null filter fields go into params; for example, a Filter with just
        // leaveType set sends only personid and leaveType. Dates are formatted with
        // getEntitlementDateString.
        filter?.run {
            startDate?.let { params["startDate"] = dateTimeUtility.getEntitlementDateString(it) }
            endDate?.let { params["endDate"] = dateTimeUtility.getEntitlementDateString(it) }
            leaveType?.let { params["leaveType"] = it }
            approvalStatus?.let { params["approvalStatus"] = it }
        }
        // The reset link shows whenever any Filter is stored, even one whose fields are all null.
        view!!.findViewById<View>(R.id.tvResetFilter).visibility = if (filter == null) View.GONE else View.VISIBLE
        val refresh = view!!.findViewById<SwipeRefreshLayout>(R.id.srfl_history)
        // Turned off by send's done block on both success and failure.
        refresh.isRefreshing = true
        // The endpoint and the request code are both chosen by whether a filter is stored.
        send(if (filter == null) apiService.getLeaveHistory(params) else apiService.getLeaveHistoryFilter(params),
                if (filter == null) RequestCode.REQ_LEAVE_HISTORY else RequestCode.REQ_LEAVE_HISTORY_FILTER, customDialog, gson, { refresh.isRefreshing = false }) {
            val list = gson.fromJson(it, LeaveHistory::class.java).leavesummary.orEmpty()
            // A new adapter on each load; the last argument tells it whether the list is filtered.
            view!!.findViewById<RecyclerView>(R.id.rv_history).adapter = LeaveHistoryAdapter(activity!!, list, this, filter != null)
            // Shown only when the list is empty.
            view!!.findViewById<View>(R.id.actvNoDataFound).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun deleteHistory(position: Int, trxid: Int?) {
        // The delete call is sent only from the confirm button, and cancel does nothing.
        customDialog.showDialog(activity!!.supportFragmentManager, getString(R.string.delete_history_message), getString(R.string.confirm), getString(R.string.cancel),
                object : CustomDialog.BtnAllowClick {
                    // Throws if trxid is null; a successful delete reloads with the current
                    // filter.
                    override fun clicked() = send(apiService.deleteHistory(trxid!!), RequestCode.REQ_DELETE_HISTORY, customDialog, gson) { load() }
                }, object : CustomDialog.BtnDenyClick {
            override fun clicked() {}
        })
    }

    /** A saved leave goes back into the Apply tab, whose Next then updates it. */
    override fun getBackLeaveItem(position: Int, trxid: Int?) {
        // Expects the parent's pager, switches it to the first tab, and hands the id to the Apply
        // fragment.
        parentFragment!!.view!!.findViewById<ViewPager>(R.id.vp_letter_request).currentItem = 0
        // single() throws unless exactly one LeaveApplyFragment is among the parent's child
        // fragments; trxid must not be null.
        parentFragment!!.childFragmentManager.fragments.filterIsInstance<LeaveApplyFragment>().single().edit(trxid!!)
    }

    override fun showleaveAlert() = customDialog.showDialog(activity!!.supportFragmentManager, getString(R.string.leave_delete_alert), true)
}
