/*
 * Builds a history filter from two dropdowns and a date range. Each dropdown's choices are loaded
 * by a call made when the screen's activity is created; the field becomes clickable only once its
 * call answers. Date picks come back through CalendarPickerListener into startDate and endDate,
 * and showDates mirrors them into the fields. Apply writes a Filter under the "LeaveFilter" key,
 * which LeaveHistoryFragment.load reads; Cancel and the close icon remove that key before going
 * back.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.leave.Filter
import com.quatezo.PIH.model.leave.LeaveTypes
import com.quatezo.PIH.utils.RequestCode
import okhttp3.ResponseBody
import retrofit2.Call
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.rangeArgs
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

/**
 * Filter for the leave history (type, status, date range): Apply leaves it in hashMap["LeaveFilter"] for
 * LeaveHistoryFragment, Cancel and the close icon drop it.
 */
class LeavefilterFragment : Fragment(), CalendarPickerListener, BackBar {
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
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    /** From date of the filter range; null until one is picked. */
    var startDate: Date? = null
    /** To date of the filter range; null until one is picked. */
    var endDate: Date? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.leave_filter_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both dropdowns parse their answer with LeaveTypes and read its absence list; only the
        // "type" value sent differs.
        dropDown(R.id.edtLeaveTypeFilter, apiService.getLeaveTypes(hashMapOf("type" to "ABSENCE")), RequestCode.REQ_GET_LEAVE_TYPE, R.string.leave_type)
        dropDown(R.id.edtStatusFilter, apiService.getLeaveStatus(hashMapOf("type" to "STATUS")), RequestCode.REQ_GET_LEAVE_STATUS, R.string.status)
        // true picks the from date and false the to date; the same flag comes back in
        // onDatePicked.
        view!!.findViewById<View>(R.id.edtStartDateFilter).setOnClickListener { showCalendarPicker(true) }
        view!!.findViewById<View>(R.id.edtEndDateFilter).setOnClickListener { showCalendarPicker(false) }
        view!!.findViewById<View>(R.id.tvNextbtn).setOnClickListener { onApplyFilter() }
        // Cancel behaves like the close icon and drops any stored filter.
        view!!.findViewById<View>(R.id.tvCancel).setOnClickListener { onRighIconClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Back arrow on the left and a close icon on the right.
        showBar(R.string.filter, R.drawable.ic_close)
    }

    /** The field lists the NAMEs the call answers. */
    private fun dropDown(id: Int, call: Call<ResponseBody>, code: Int, title: Int) = send(call, code, customDialog, gson) {
        // Throws if any entry has a null name; a null list gives no choices.
        val names = gson.fromJson(it, LeaveTypes::class.java).absence.orEmpty().map { a -> a.name!! }
        val edt = view!!.findViewById<EditText>(id)
        // The click handler is set only after the answer, so tapping the field earlier opens
        // nothing.
        edt.setOnClickListener {
            // The names are passed both to DropDownStringClickListener, which also gets the field,
            // and to the MenuAdapter.
            customListDialog.showDialog(activity!!, activity!!, getString(title), DropDownStringClickListener(edt, mutableListOf(names.toTypedArray<CharSequence>())),
                    MenuAdapter(activity!!, names, Constant.MenuFlag.DIALOG))
        }
    }

    private fun showCalendarPicker(isFromDate: Boolean) {
        // The picker's allowed range comes from rangeArgs, given which end is being picked and
        // both current dates.
        commonMethods.showLeaveFilterCalendarDatePicker(activity!!.supportFragmentManager, dateTimeUtility.rangeArgs(isFromDate, startDate, endDate), this)
    }

    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        // Only the end being picked is replaced, and the other keeps its value.
        if (isFromDate) startDate = selectedDate else endDate = selectedDate
        showDates()
    }

    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
        // Called with the new from date; the end date is cleared, and startDate is not changed
        // here.
        endDate = null
        showDates()
    }

    override fun onCalendarDismissed() {}

    override fun onSingleDatePicked(selectedDate: Date) {}

    private fun showDates() {
        // A null date sets null text, which leaves the field empty.
        view!!.findViewById<TextView>(R.id.edtStartDateFilter).text = startDate?.let { dateTimeUtility.getDateString(it) }
        view!!.findViewById<TextView>(R.id.edtEndDateFilter).text = endDate?.let { dateTimeUtility.getDateString(it) }
    }

    private fun onApplyFilter() {
        val filter = Filter()
        filter.startDate = startDate
        filter.endDate = endDate
        // Empty text becomes null, so LeaveHistoryFragment leaves that parameter out of the
        // request.
        filter.leaveType = view!!.findViewById<TextView>(R.id.edtLeaveTypeFilter).text.toString().ifEmpty { null }
        filter.approvalStatus = view!!.findViewById<TextView>(R.id.edtStatusFilter).text.toString().ifEmpty { null }
        // Even with every field null, the stored Filter makes the history use its filter endpoint
        // and show the reset link.
        hashMap["LeaveFilter"] = filter
        home.navigateBack()
    }

    override fun onRighIconClicked() {
        // Any earlier filter is removed as well, so the history reloads unfiltered.
        hashMap.remove("LeaveFilter")
        home.navigateBack()
    }
}
