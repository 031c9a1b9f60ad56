/*
 * Collects a departure moment, a return moment and a reason, checks them, and posts them to
 * ExitPermitNext. A successful response hands the returned transaction id and the entered texts to
 * ExitSubmissionFragment. Each date field click opens the range calendar and then a time dialog.
 * The two Date fields are the only state shared between picking and next(). Values are sent to the
 * server as UTC strings, while the screen shows them in Constant.tsDateTimeFormat.
 */
package com.quatezo.PIH.views.fragments.exitPermit

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.customviews.rangeArgs
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.exitpermit.TransactionExit
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.exit_apply_fragment.*
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import com.quatezo.PIH.views.fragments.notification.showScreen

/**
 * Exit permit application tab: departure and return (each a day, then a time) and a reason. Next saves
 * the permit for later and opens its review; the permit is for "PersonId" of the arguments, else oneself.
 */
class ExitApplyFragment : Fragment() {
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

    /**
     * Both stay null until a day and a time have been picked; next() refuses to go on while either
     * is null.
     */
    private var departure: Date? = null
    private var returnDate: Date? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.exit_apply_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        edtDepartureDate.setOnClickListener { pick(true) }
        edtReturnDate.setOnClickListener { pick(false) }
        tvCancel.setOnClickListener { (activity as HomeActivityListener).navigateBack() }
        tvNextbtn.setOnClickListener { next() }
    }

    /** The day comes from the range picker (a return can't precede the departure day), then the time. */
    private fun pick(isDeparture: Boolean) {
        // Both current dates go to rangeArgs so the calendar can bound the choice; a fresh
        // listener is created on each click, and it captures which field is being set.
        commonMethods.showLeaveCalendarDatePicker(activity!!.supportFragmentManager, dateTimeUtility.rangeArgs(isDeparture, departure, returnDate), object : CalendarPickerListener {
            override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
                // The time dialog opens at 9:00 in 12-hour mode; cancelling it leaves the field
                // and its Date unchanged.
                TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    val time = Calendar.getInstance()
                    time.time = selectedDate
                    time.set(Calendar.HOUR_OF_DAY, hour)
                    time.set(Calendar.MINUTE, minute)
                    val text = Constant.tsDateTimeFormat.format(time.time)
                    if (isDeparture) {
                        departure = time.time
                        edtDepartureDate.setText(text)
                    } else {
                        returnDate = time.time
                        edtReturnDate.setText(text)
                    }
                }, 9, 0, false).show()
            }

            // These three callbacks are left empty; this screen only reacts to onDatePicked.
            override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {}

            override fun onCalendarDismissed() {}

            override fun onSingleDatePicked(selectedDate: Date) {}
        })
    }

    private fun next() {
        val reason = edtReason.text.toString().trim()
        // Checks run in order and the first failure wins; 0 means all passed, since Android
        // resource ids are never 0.
        val error = when {
            departure == null -> R.string.exit_select_departure
            returnDate == null -> R.string.exit_select_return
            // after() is strict, so a return at exactly the departure minute is refused.
            !returnDate!!.after(departure) -> R.string.exit_return_after_departure
            reason.isEmpty() -> R.string.exit_enter_reason
            else -> 0
        }
        // Returning the dialog call's Unit result ends next() here, so nothing is sent while an
        // error is shown.
        if (error != 0) return customDialog.showDialog(activity!!.supportFragmentManager, getString(error), true)
        // An absent "PersonId" argument reads as -1 and is treated like -1, so the session's
        // person is used. For example, PersonId 42 gives "42", and no arguments gives the session
        // id.
        val personId = arguments?.getInt("PersonId", -1)?.takeIf { it != -1 }?.toString() ?: sessionManager.getPersonID()
        val params = HashMap<String, Any>()
        params["personid"] = personId
        // creatorid is always the session's person, so it differs from personid when the permit is
        // filed for someone else.
        params["creatorid"] = sessionManager.getPersonID()
        params["startdate"] = dateTimeUtility.toUtcString(departure!!)
        params["enddate"] = dateTimeUtility.toUtcString(returnDate!!)
        params["reason"] = reason
        apiService.ExitPermitNext(params).enqueue(RequestCallback(activity!!, RequestCode.REQ_EXIT_NEXT, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, data: String) {
                // A success callback can still carry a non-200 code; that case shows the server's
                // error and stays on this screen.
                if (jsonResp.responseCode != 200) return showServerError(gson, customDialog, jsonResp)
                val bundle = Bundle()
                bundle.putInt("TRXID", gson.fromJson(jsonResp.strResponse, TransactionExit::class.java).trxid)
                bundle.putString("PersonId", personId)
                // The displayed texts rather than the Dates are passed, so the review shows
                // exactly what was entered here.
                bundle.putString("Departure", edtDepartureDate.text.toString())
                bundle.putString("Return", edtReturnDate.text.toString())
                bundle.putString("Reason", reason)
                activity!!.showScreen(ExitSubmissionFragment(), bundle)
            }

            override fun onFailure(jsonResp: JsonResp, data: String) {
                // On transport failure the callback's data text is shown as is.
                customDialog.showDialog(activity!!.supportFragmentManager, data, true)
            }
        }))
    }
}
