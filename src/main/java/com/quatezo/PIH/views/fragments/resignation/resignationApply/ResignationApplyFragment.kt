/*
 * Collects a resignation request (resignation and notification dates, leaving type and reason,
 * comments) and sends it to the server, either as a new submission or as an update of an existing
 * transaction. Clicks are routed through onClick: the type and reason fields open lookup pickers
 * whose choices return through onCountryPicked, the date fields open calendar pickers, and Next
 * validates the form and sends it. currentTrxid picks the mode: -1 means a new request and any
 * other value means editing. It is set by the first successful post or by a LoadResignationData
 * bus event, and reset by clearPage. On success, dataMap and uiDataMap go to the submission screen
 * with the transaction id, and the three RxBus subscriptions made in onActivityCreated are
 * disposed in onDestroy.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationApply

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.BaseMessage.BaseErrorMessage
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.views.Base.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.resign_apply_fragment.*

import java.util.Calendar
import java.util.Date
import java.util.HashMap

class ResignationApplyFragment : BaseFragment(), View.OnClickListener,
        CalendarPickerListener, CountryPickerDialog.CountryPickerListener {

    /**
     * Request body for both post and update, also forwarded as "ShareData"; one instance is reused
     * across submissions, so a key stays until it is overwritten or, for "trxid", removed by
     * clearPage.
     */
    val dataMap: HashMap<String, String> = HashMap()
    /**
     * Label and shown-value pairs keyed 0 to 4 in display order, forwarded to the next screen as
     * "ShareUiData".
     */
    val uiDataMap: HashMap<Int, IdValueData> = HashMap()
    /**
     * Query for the lookup picker; the same instance is reused, and its "type" is switched per
     * click before it is put in the bundle.
     */
    val fetchListDataMap: HashMap<String, String> = HashMap()
    private lateinit var lastTransaction:Transaction
    private lateinit var disposable: Disposable
    private lateinit var refreshDisposable: Disposable
    private var deleteDisposable: Disposable? = null
    /**
     * meaning holds the text shown in the field; lookupCode holds the code sent to the server.
     * Both are filled by onCountryPicked or by the load event.
     */
    var leaveReasonFrom: Item = Item("", "")
    var leaveTypeFrom: Item = Item("", "")
    /**
     * -1 means no transaction exists yet; any other value is sent as "trxid" on update and passed
     * on as TRXID.
     */
    var currentTrxid = -1
    /**
     * Last dates chosen in the calendar pickers; used for the ordering check and as the
     * notification picker's start date.
     */
    private var resignDate: Date? = null
    private var notifDate: Date? = null
    /**
     * Captured once when the fragment is created, so it stays fixed while the fragment lives; the
     * resignation picker starts here.
     */
    private var currentDate = Calendar.getInstance().time

    override fun onClick(v: View?) {
        when (v?.id) {
            // The PopupName strings here must match the cases in onCountryPicked, because the
            // picked result is routed by that name.
            R.id.edtLeavingReason -> {
                val dataBundle = Bundle()
                fetchListDataMap["type"] = "LEAVREAS"
                fetchListDataMap["personid"] = sessionManager.getPersonID()
                dataBundle.putSerializable("datMap", fetchListDataMap)
                dataBundle.putString("PopupName", "CHOOSE LEAVING REASON")
                commonMethods.showCountryPicker(fragmentManager!!, dataBundle, this)
            }
            R.id.edtLeavingType -> {
                val dataBundle = Bundle()
                fetchListDataMap["type"] = "EMPLEAVETYPE"
                fetchListDataMap["personid"] = sessionManager.getPersonID()
                dataBundle.putSerializable("datMap", fetchListDataMap)
                dataBundle.putString("PopupName", "CHOOSE LEAVING TYPE")
                commonMethods.showCountryPicker(fragmentManager!!, dataBundle, this)
            }
            R.id.edtNotificationDate -> {
                showCalendarPicker(false)
            }
            R.id.edtResignDate -> {
                showCalendarPicker(true)
            }
            R.id.tvNextbtn -> {
                processOnNext()
            }
            R.id.tvCancel -> {
                homeActivityListener.navigateBack()
            }
        }
    }

    /**
     * Checks the resignation date, then the notification date, then the reason, showing the
     * message for the first empty one and stopping; leaving type and comments may be empty.
     */
    private fun processOnNext() {
        val resignDate = edtResignDate.text.toString()
        val notiDate = edtNotificationDate.text.toString()
        val leaveType = edtLeavingType.text.toString()
        val leaveReason = edtLeavingReason.text.toString()
        val comments = edtComments.text.toString()
        if (resignDate.isBlank() || resignDate.isEmpty()) {
            showErrorAlert(getString(R.string.please_select_resignation_date))
        } else if (notiDate.isBlank() || notiDate.isEmpty()) {
            showErrorAlert(getString(R.string.please_select_notification_date))
        } else if (leaveReason.isBlank() || leaveReason.isEmpty()) {
            showErrorAlert(getString(R.string.please_choose_reason))
        } else {
            // The session person is both the subject and the creator of the request.
            dataMap["personid"] = sessionManager.getPersonID()
            dataMap["creatorid"] = sessionManager.getPersonID()
            dataMap["reqname"] = "RESIGN"
            dataMap["action"] = "SUBMIT"
            dataMap["actdate"] = resignDate
            dataMap["notidate"] = notiDate
            // Codes, not display text, are sent; the display text goes only into uiDataMap.
            dataMap["reason"] = leaveReasonFrom.lookupCode!!
            dataMap["attribute1"] = leaveTypeFrom.lookupCode!!
            dataMap["attribute2"] = ""
            dataMap["attribute3"] = ""
            dataMap["attribute4"] = ""
            dataMap["attribute5"] = ""
            dataMap["comments"] = comments
            uiDataMap[0] = IdValueData("Resignation Date", resignDate)
            uiDataMap[1] = IdValueData("Notification Date", notiDate)
            uiDataMap[2] = IdValueData("Leaving Type", leaveType)
            uiDataMap[3] = IdValueData("Leaving Reason", leaveReason)
            // Only the display copy is trimmed; the request carries the comments as typed.
            uiDataMap[4] = IdValueData("Comments", comments.trim())
            showProgress()
            // A new request is posted; an existing one is updated with its id added to the body.
            if (currentTrxid == -1) {
                apiService.postResignationData(dataMap).enqueue(RequestCallback(this,
                        object : ServiceListener {

                            override fun onSuccess(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                if (jsonResp.getResponseCode() == 200) {
                                    // The success body is parsed as a Transaction to read the id
                                    // the server assigned.
                                    lastTransaction = gson.fromJson(jsonResp.getStrResponse(), Transaction::class.java)
                                    moveNextToSubmitPage(lastTransaction.trxid)
                                } else {
                                    // The error body is parsed as a BaseErrorMessage; if parsing
                                    // throws, the numeric response code is shown, and if the
                                    // message or its text is null, nothing is shown.
                                    try {
                                        val message = gson.fromJson(jsonResp.getErrorMsg(), BaseErrorMessage::class.java)
                                        message?.let {
                                            message.msg?.let { it1 -> showErrorAlert(it1) }
                                        }
                                    } catch (e: Exception) {
                                        showErrorAlert(jsonResp.responseCode.toString())
                                    }
                                }
                            }

                            override fun onFailure(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                showErrorAlert(jsonResp.responseCode.toString())
                            }
                        })
                )
            } else {
                dataMap["trxid"] = currentTrxid.toString()
                apiService.updateResignationData(dataMap).enqueue(RequestCallback(this,
                        object : ServiceListener {

                            override fun onSuccess(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                if (jsonResp.getResponseCode() == 200) {
                                    lastTransaction = gson.fromJson(jsonResp.getStrResponse(), Transaction::class.java)
                                    moveNextToSubmitPage(lastTransaction.trxid)
                                } else {
                                    try {
                                        val message = gson.fromJson(jsonResp.getErrorMsg(), BaseErrorMessage::class.java)
                                        message?.let {
                                            message.msg?.let { it1 -> showErrorAlert(it1) }
                                        }
                                    } catch (e: Exception) {
                                        showErrorAlert(jsonResp.responseCode.toString())
                                    }
                                }
                            }

                            override fun onFailure(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                // Only on the update path, a 400 whose error text contains
                                // "Pending Record is available" gets a fixed explanation; every
                                // other failure shows the numeric code.
                                if (jsonResp.getResponseCode() == 400 && jsonResp.getErrorMsg().contains("Pending Record is available")) {
                                    showErrorAlert("Another action pending approval exists for you. You cannot begin this action. View actions Awaiting of others for details.")

                                } else {
                                    showErrorAlert(jsonResp.responseCode.toString())
                                }
                            }
                        })
                )
            }

        }
    }

    /**
     * Keeps the first id: the returned trxid is adopted only while currentTrxid is -1. For
     * example, after a post returns 57, later updates keep sending 57 whatever id the server
     * returns.
     */
    private fun moveNextToSubmitPage(trxid: Int?) {
        var dataBundle = Bundle()
         if(currentTrxid==-1){
            currentTrxid = trxid!!
        }
        dataBundle.putSerializable("ShareData", dataMap)
        dataBundle.putSerializable("ShareUiData", uiDataMap)
        dataBundle.putInt("TRXID", currentTrxid)
        homeActivityListener.switchFragments("RESIGNATION_SUBMISSION ", dataBundle, false, false)
    }

    /**
     * Both date fields end up as today, and the fragment returns to "new request" mode.
     * resignDate and notifDate are left as they were; the picked lookup items are cleared.
     */
    fun clearPage() {
        edtResignDate.setText("")
        edtNotificationDate.setText("")
        edtLeavingType.setText("")
        edtLeavingReason.setText("")
        edtComments.setText("")
        edtResignDate.setText(getCurrentDay())
        edtNotificationDate.setText(getCurrentDay())
        tvNextbtn.text = getString(R.string.next)
        currentTrxid = -1
        leaveTypeFrom = Item("", "")
        leaveReasonFrom = Item("", "")
        // A new request carries no earlier transaction's id.
        dataMap.remove("trxid")
    }

    /**
     * Today's date, formatted with the same getDateString call the calendar pickers use to fill
     * the fields.
     */
    private fun getCurrentDay():String {
        return dateTimeUtility.getDateString(Calendar.getInstance().time)
    }

    /**
     * Opens a picker only when commonMethods.isTaped() returns false. The resignation picker
     * starts at currentDate; the notification picker starts at the chosen resignation date if
     * there is one, otherwise at currentDate.
     */
    private fun showCalendarPicker(fromResignDate:Boolean){
        if(!commonMethods.isTaped()){
            var dataBundle = Bundle()
            if(fromResignDate){
                dataBundle.putString("initialStartTime",  dateTimeUtility.getDateTimeString(currentDate))
                fragmentManager?.let { commonMethods.showLeaveCalendarDatePicker(it, dataBundle, object : CalendarPickerListener {
                    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
                        resignDate = selectedDate
                        edtResignDate.setText(dateTimeUtility.getDateString(selectedDate))
                        // The resignation date has to fall before an already chosen notification date
                        if (notifDate != null && !resignDate!!.before(notifDate)) {
                            edtResignDate.setText("")
                            showErrorAlert("Resignation Date Should be before Notification Date")
                        }
                    }

                    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
                    }

                    override fun onCalendarDismissed() {
                    }

                    override fun onSingleDatePicked(selectedDate: Date) {
                    }
                })}
            }else{
                dataBundle.putString("initialStartTime",  if(resignDate!=null) dateTimeUtility.getDateTimeString(resignDate as Date) else dateTimeUtility.getDateTimeString(currentDate))
                fragmentManager?.let { commonMethods.showLeaveCalendarDatePicker(it, dataBundle, object : CalendarPickerListener {
                    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
                        // Choosing a notification date does not compare it with resignDate; the
                        // ordering is checked only when the resignation date is picked.
                        notifDate = selectedDate
                        edtNotificationDate.setText(dateTimeUtility.getDateString(selectedDate))
                    }

                    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
                    }

                    override fun onCalendarDismissed() {
                    }

                    override fun onSingleDatePicked(selectedDate: Date) {
                    }
                })}
            }
        }
    }

    /**
     * Sets the resignation date directly, without the ordering check done in showCalendarPicker.
     */
    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        resignDate = selectedDate
        edtResignDate.setText(dateTimeUtility.getDateString(selectedDate))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.resign_apply_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        edtLeavingType.setOnClickListener(this)
        edtLeavingReason.setOnClickListener(this)
        edtNotificationDate.setOnClickListener(this)
        edtResignDate.setOnClickListener(this)
        tvNextbtn.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        // Limits comments to 160 characters.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(160)
        edtComments.setFilters(FilterArray)
        // LoadResignationData refills the form to edit an existing transaction with its stored
        // values, and the button becomes "update". Both error handlers are empty, so an error ends
        // the subscription without notice.
        disposable = RxBus.listen(RxEvent.LoadResignationData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({data ->
                    val detail = data.data
                    // A missing date leaves its field blank.
                    edtResignDate.setText(dateTimeUtility.toLocalDateString(detail.aCTUAL_TERMINATION_DATE.orEmpty()))
                    // The stored record supplies one value for the leaving type, so below it fills
                    // the field, the meaning and the code alike, and an update sends that value
                    // back as attribute1; the reason keeps separate text and code.
                    edtNotificationDate.setText(dateTimeUtility.toLocalDateString(detail.nOTIFIEDTERMINATIONDATE.orEmpty()))
                    edtLeavingType.setText(detail.aTTRIBUTE1)
                    leaveTypeFrom.meaning = detail.aTTRIBUTE1
                    leaveTypeFrom.lookupCode = detail.aTTRIBUTE1
                    leaveReasonFrom.meaning = detail.lEAVINGREASON
                    leaveReasonFrom.lookupCode = detail.leavingReasonCode
                    edtLeavingReason.setText(detail.lEAVINGREASON)
                    detail.cOMMENTS?.let {
                        edtComments.setText(it)
                    }
                    // Edit mode begins only when the record has an id, but the button reads
                    // "update" either way.
                    detail.tRANSACTIONID?.let {
                        currentTrxid = it
                    }
                    tvNextbtn.text=getString(R.string.update)
                },{})

        deleteDisposable = RxBus.listen(RxEvent.DeleteResignationData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({data ->
                    if(currentTrxid == data.data.tRANSACTIONID){
                        clearPage()
                    }
                },{})
        refreshDisposable = RxBus.listen(RxEvent.EventRefresh::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    // Both handlers reset the id, so even after an error on this stream the next
                    // Next posts a new request.
                    currentTrxid = -1
                    clearPage()
                },{
                    currentTrxid = -1
                })
    }

    override fun onResume() {
        super.onResume()
        // In new-request mode every resume clears the form and resets both dates to today,
        // discarding unsaved entries; in edit mode the loaded values are kept.
        if(currentTrxid == -1){
            clearPage()
            tvNextbtn.text = getString(R.string.next)
        }else{
            tvNextbtn.text = getString(R.string.update)
        }
    }

    /**
     * The result is routed by popupName; any other name is ignored. countryName is the display
     * text and countryCode the lookup code.
     */
    override fun onCountryPicked(countryName: String, countryCode: String, popupName: String) {
        when (popupName) {
            "CHOOSE LEAVING REASON" -> {
                leaveReasonFrom.meaning = countryName
                leaveReasonFrom.lookupCode = countryCode
                edtLeavingReason.setText(countryName)
            }
            "CHOOSE LEAVING TYPE" -> {
                leaveTypeFrom.meaning = countryName
                leaveTypeFrom.lookupCode = countryCode
                edtLeavingType.setText(countryName)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposable and refreshDisposable are lateinit and set in onActivityCreated;
        // deleteDisposable is nullable, so it is checked before disposal.
        if(!refreshDisposable.isDisposed)
            refreshDisposable.dispose()
        if(!disposable.isDisposed)
            disposable.dispose()
        deleteDisposable?.let {
            if(!it.isDisposed)
                it.dispose()
        }

    }

    /**
     * These calendar callbacks are required by CalendarPickerListener and do nothing here.
     */
    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
    }

    override fun onCalendarDismissed() {
    }

    override fun onSingleDatePicked(selectedDate: Date) {
    }

}
