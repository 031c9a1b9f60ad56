/*
 * Collects a termination request for one person and sends it to the server, either as a new
 * request or as an update of an existing transaction. The request holds a termination date, a
 * notification date, a leaving reason picked from a lookup list, and free comments. The person id
 * comes from the fragment arguments. currentTrxid is -1 for a new request; a LoadResignationData
 * bus event or the first successful save sets it. On Next the form is validated, dataMap is filled
 * for the API and uiDataMap for the preview, and after a 200 response both maps and the id go to
 * the termination submission screen. Delete and refresh bus events clear the form and reset the
 * id, and the three subscriptions made in onActivityCreated are disposed in onDestroy.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationApply

import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

/**
 * The fragment is its own click listener for the form views and the listener for the reason
 * picker; the date pickers opened in showCalendarPicker get their own anonymous
 * CalendarPickerListener objects instead of this one.
 */
class TerminationApplyFragment : BaseFragment(), View.OnClickListener, CalendarPickerListener,
    CountryPickerDialog.CountryPickerListener {

    /**
     * Request fields sent to the API and handed on to the submission screen; the map is reused
     * across saves, so a "trxid" entry stays in it until clearPage removes it.
     */
    val dataMap: HashMap<String, String> = HashMap()
    /**
     * Preview rows keyed 0 to 3 in display order: termination date, notification date, reason,
     * comments.
     */
    val uiDataMap: HashMap<Int, IdValueData> = HashMap()
    /**
     * Query passed to the reason picker: lookup type LEAVREAS plus the person id.
     */
    val fetchListDataMap: HashMap<String, String> = HashMap()
    /**
     * The picked reason: meaning is the text shown in the field, and lookupCode is what
     * processOnNext sends as "reason"; both start as empty strings.
     */
    var leaveReasonFrom: Item = Item("", "")

    /**
     * Assigned in onActivityCreated and disposed in onDestroy, as are the two below.
     */
    private lateinit var disposable: Disposable
    private lateinit var deleteDisposable: Disposable
    private lateinit var refreshDisposable: Disposable
    /**
     * The picked dates are kept as Date objects beside the field text so that the pickers can
     * compare them and open at them; both stay null until a date is picked in this instance.
     */
    private var resignDate: Date? = null
    private var notifDate: Date? = null

    /**
     * Set from the "PersonId" argument; -1 means no person, which blocks saving in processOnNext.
     */
    private var selectUserId: Int = -1
    private lateinit var lastTransaction: Transaction
    /**
     * -1 means no saved transaction, so Next posts a new request; any other value makes Next send
     * an update and the button read update.
     */
    var currentTrxid: Int = -1
    /**
     * Set when the fragment is created; the resign date picker opens here, and the notification
     * picker falls back to it.
     */
    private var currentDate: Date? = Calendar.getInstance().time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a missing key, leave selectUserId at -1.
        arguments?.let {
            selectUserId = it.getInt("PersonId", -1)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCancel -> {
                homeActivityListener.navigateBack()
            }

            R.id.tvNextbtn -> {
                processOnNext()
            }

            R.id.edtLeavingReason -> {
                // Select leaving reason
                val bundle: Bundle = Bundle()
                // Both keys are written on every tap, so the picker always receives the current
                // person.
                fetchListDataMap["type"] = "LEAVREAS"
                fetchListDataMap["personid"] = selectUserId.toString()
                bundle.putSerializable("datMap", fetchListDataMap)
                bundle.putString("PopupName", "CHOOSE REASON")
                // The choice comes back through onCountryPicked with the popup name "CHOOSE
                // REASON", which must match the name checked there.
                commonMethods.showCountryPicker(fragmentManager!!, bundle, this)
            }
            R.id.edtResignDate -> {
                // Resign Date
                showCalendarPicker(true)
            }

            R.id.edtNotificationDate -> {
                // Notification Date
                showCalendarPicker(false)
            }
        }
    }

    /**
     * Dates are read from the field text, not from the Date fields, so what is sent is whatever
     * the fields show, whether picked, loaded or set to today by clearPage.
     */
    private fun processOnNext() {
        // Validate the form and save the request before opening the submission page

        val resignDate: String =
            view!!.findViewById<AppCompatEditText>(R.id.edtResignDate).text.toString()
        val notifDate: String =
            view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate).text.toString()
        val reason: String =
            view!!.findViewById<AppCompatEditText>(R.id.edtLeavingReason).text.toString()
        val comments: String =
            view!!.findViewById<AppCompatEditText>(R.id.edtComments).text.toString()

        // The checks run in field order and stop at the first failure, so each tap shows at most
        // one alert.
        if (resignDate.isNullOrBlank() || resignDate.isNullOrEmpty()) {
            showErrorAlert(getString(R.string.please_select_termination_date))
            return
        }
        if (notifDate.isNullOrBlank() || notifDate.isNullOrEmpty()) {
            showErrorAlert(getString(R.string.please_select_notification_date))
            return
        }

        if (reason.isNullOrBlank() || reason.isNullOrEmpty()) {
            showErrorAlert(getString(R.string.please_choose_reason))
            return
        }

        // The person id is checked only after all fields pass.
        if (selectUserId == -1) {
            customDialog.showDialog(childFragmentManager, "Invalid Person ID", true)
            return
        }

        // Every key below is overwritten on each call; a key not set here, such as "trxid", keeps
        // its earlier value.
        dataMap["personid"] = selectUserId.toString()
        dataMap["creatorid"] = sessionManager.personID
        dataMap["reqname"] = "TERMINATE"
        dataMap["action"] = "SUBMIT"

        dataMap["actdate"] = resignDate
        dataMap["notidate"] = notifDate
        // Sends the lookup code from the picker or the loaded event, not the text shown in the
        // field.
        dataMap["reason"] = leaveReasonFrom.lookupCode!!
        // The five attribute fields are always sent as empty strings.
        dataMap["attribute1"] = ""
        dataMap["attribute2"] = ""
        dataMap["attribute3"] = ""
        dataMap["attribute4"] = ""
        dataMap["attribute5"] = ""
        dataMap["comments"] = comments

        // Preview Data for Submission
        uiDataMap[0] = IdValueData("Termination Date", resignDate)
        uiDataMap[1] = IdValueData("Notification Date", notifDate)
        uiDataMap[2] = IdValueData("Reason", reason)
        // Comments are trimmed for the preview only; dataMap gets them untrimmed.
        uiDataMap[3] = IdValueData("Comments", comments.trim())


        // Every callback path below hides this progress before it shows anything else.
        showProgress()
        if (currentTrxid == -1) {
            apiService.postResignationData(dataMap).enqueue(
                RequestCallback(
                    this@TerminationApplyFragment,
                    object : ServiceListener {
                        override fun onSuccess(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            // Only code 200 counts as success; the body is parsed as a Transaction
                            // whose trxid is passed on.
                            if (jsonResp.responseCode == 200) {
                                lastTransaction = gson.fromJson(
                                    jsonResp.strResponse,
                                    Transaction::class.java
                                )

                                moveNextToSubmitPage(lastTransaction.trxid)
                            } else {
                                // For other codes, the error body is parsed as BaseErrorMessage;
                                // if parsing throws, the numeric code is shown instead, and a null
                                // message or msg shows nothing.
                                try {
                                    val message: BaseErrorMessage? = gson.fromJson(
                                        jsonResp.errorMsg,
                                        BaseErrorMessage::class.java
                                    )
                                    if (message != null) {
                                        if (message.msg != null) {
                                            showErrorAlert(message.msg)
                                        }
                                    }
                                } catch (_: Exception) {
                                    showErrorAlert(jsonResp.responseCode.toString())
                                }
                            }
                        }

                        // A failed call shows only the response code.
                        override fun onFailure(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            showErrorAlert(jsonResp.responseCode.toString())
                        }
                    })
            )
        } else {
            // The update carries the held transaction id so the server changes that request.
            dataMap["trxid"] = currentTrxid.toString()
            apiService.updateResignationData(dataMap).enqueue(
                RequestCallback(
                    this@TerminationApplyFragment,
                    object : ServiceListener {
                        override fun onSuccess(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            if (jsonResp.responseCode == 200) {
                                lastTransaction = gson.fromJson(
                                    jsonResp.strResponse,
                                    Transaction::class.java
                                )

                                // For an update, currentTrxid is already set, so
                                // moveNextToSubmitPage ignores the trxid returned here.
                                moveNextToSubmitPage(lastTransaction.trxid)
                            } else {
                                try {
                                    val message: BaseErrorMessage? = gson.fromJson(
                                        jsonResp.errorMsg,
                                        BaseErrorMessage::class.java
                                    )
                                    if (message != null) {
                                        if (message.msg != null) {
                                            showErrorAlert(message.msg)
                                        }
                                    }
                                } catch (_: Exception) {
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
        }
    }


    /**
     * Today's date in the format that getDateString gives the date fields.
     */
    private fun getCurrentDay(): String {
        return dateTimeUtility.getDateString(Calendar.getInstance().time)
    }

    /**
     * Takes the server id only when none is held. For example, a new request that returns 57 sets
     * currentTrxid to 57, and the next tap on Next goes down the update path with trxid 57.
     */
    private fun moveNextToSubmitPage(trxid: Int?) {
        var bundle = Bundle()
        if (currentTrxid == -1) {
            currentTrxid = trxid!!
        }
        bundle.putSerializable("ShareData", dataMap)
        bundle.putSerializable("ShareUiData", uiDataMap)
        bundle.putInt("TRXID", currentTrxid)
        // The submission screen receives both maps and the transaction id.
        homeActivityListener.switchFragments(Constant.TERMINATION_SUBMISSION, bundle, false, false)
    }

    /**
     * Readies the form for a new request: the fields are emptied, both dates are set to today, the
     * button reads next and the id goes back to -1; the Date fields and leaveReasonFrom keep their
     * values.
     */
    fun clearPage() {
        view!!.findViewById<AppCompatEditText>(R.id.edtResignDate).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtLeavingReason).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtComments).setText("")
        // Both date fields end up holding today rather than blank, so the date checks in
        // processOnNext pass unless the user empties them.
        view!!.findViewById<AppCompatEditText>(R.id.edtResignDate).setText(
            getCurrentDay()
        )

        view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate).setText(
            getCurrentDay()
        )
        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
            getString(R.string.next)

        currentTrxid = -1
        // A new request carries no earlier transaction's id.
        dataMap.remove("trxid")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView belongs to BaseFragment; the view!! calls in this fragment refer to the view
        // returned here.
        rootView = inflater.inflate(R.layout.termination_apply_fragment, container, false)
        return rootView
    }

    /**
     * Runs after onCreateView, so view is non-null for the wiring below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<AppCompatEditText>(R.id.edtLeavingReason).setOnClickListener(
            this
        )
        view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate).setOnClickListener(
            this
        )
        view!!.findViewById<AppCompatEditText>(R.id.edtResignDate).setOnClickListener(this)

        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener(this)
        view!!.findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener(this)

        // Comments are limited to 160 characters as they are typed.
        val filterLength = arrayOf<InputFilter>(InputFilter.LengthFilter(160))
        view!!.findViewById<AppCompatEditText>(R.id.edtComments).filters = filterLength


        // A load event fills the form with an existing request and switches it to update mode;
        // results are observed on the main thread because the handler sets view text.
        disposable = RxBus.listen(RxEvent.LoadResignationData::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
            .subscribe(
                Consumer { value: RxEvent.LoadResignationData ->
                    val data = value.data
                    // Both stored dates go through toLocalDateString; a missing one is blank.
                    view!!.findViewById<AppCompatEditText>(R.id.edtResignDate)
                        .setText(dateTimeUtility.toLocalDateString(data.aCTUAL_TERMINATION_DATE.orEmpty()))

                    view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate)
                        .setText(dateTimeUtility.toLocalDateString(data.nOTIFIEDTERMINATIONDATE.orEmpty()))

                    // The shown text and the stored reason both come from the event, so a later
                    // update sends its leavingReasonCode.
                    view!!.findViewById<AppCompatEditText>(R.id.edtLeavingReason)
                        .setText(data.lEAVINGREASON)
                    leaveReasonFrom.meaning = data.lEAVINGREASON
                    leaveReasonFrom.lookupCode = data.leavingReasonCode

                    // A null transaction id keeps whatever id is already held.
                    data.tRANSACTIONID?.let {
                        currentTrxid = it
                    }
                    // Null comments leave the comments field as it is.
                    data.cOMMENTS?.let {
                        view!!.findViewById<AppCompatEditText>(R.id.edtComments)
                            .setText(data.cOMMENTS)
                    }

                    view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
                        getString(R.string.update)

                },
                object : Consumer<Throwable?> {
                    override fun accept(e: Throwable?) {}
                })

        // Clears the form only when the deleted transaction is the one held here: with
        // currentTrxid 57, an event for 57 clears it and an event for 60 is ignored.
        deleteDisposable = RxBus.listen(RxEvent.DeleteResignationData::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
            .subscribe(
                Consumer { value: RxEvent.DeleteResignationData ->
                    if (currentTrxid == value.data.tRANSACTIONID) {
                        clearPage()

                        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
                            getString(R.string.next)

                    }
                },
                object : Consumer<Throwable?> {
                    override fun accept(e: Throwable?) {}
                })

        // Every refresh event resets the id and clears the form; the error handler below also
        // resets the id.
        refreshDisposable = RxBus.listen(RxEvent.EventRefresh::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation())
            .subscribe(
                Consumer { value: RxEvent.EventRefresh ->
                    currentTrxid = -1
                    clearPage()
                    view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
                        getString(R.string.next)
                }, object : Consumer<Throwable?> {
                    override fun accept(e: Throwable?) {
                        currentTrxid = -1
                    }
                })

    }

    /**
     * countryName carries the reason's display meaning and countryCode its lookup code; popup
     * names other than "CHOOSE REASON" are ignored.
     */
    override fun onCountryPicked(countryName: String, countryCode: String, popupName: String) {
        when (popupName) {
            "CHOOSE REASON" -> {
                leaveReasonFrom.meaning = countryName
                leaveReasonFrom.lookupCode = countryCode
                view!!.findViewById<AppCompatEditText>(R.id.edtLeavingReason)
                    .setText(countryName)

            }
        }
    }

    /**
     * When called, fills only the resign date field; the pickers opened in showCalendarPicker
     * report through their own listeners, not this method.
     */
    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        resignDate = selectedDate
        view!!.findViewById<AppCompatEditText>(R.id.edtResignDate).setText(
            dateTimeUtility.getDateString(
                selectedDate
            )
        )
    }

    /**
     * Opens nothing when commonMethods.isTaped() returns true.
     */
    private fun showCalendarPicker(fromResignDate: Boolean) {
        if (commonMethods.isTaped()) {
            return
        }

        val bundle = Bundle()
        if (fromResignDate) {
            // The resign date picker always opens at currentDate, even when a resign date has
            // already been picked.
            bundle.putString("initialStartTime", dateTimeUtility.getDateTimeString(currentDate!!))
        } else {
            // The notification date picker opens at the chosen resign date, if any
            bundle.putString(
                "initialStartTime",
                dateTimeUtility.getDateTimeString(resignDate ?: currentDate!!)
            )
        }

        // Each branch passes its own listener, so a picked date lands in the field that was
        // tapped.
        if (fromResignDate) {
            fragmentManager?.let {
                commonMethods.showLeaveCalendarDatePicker(
                    it,
                    bundle,
                    object : CalendarPickerListener {
                        override fun onSingleDatePicked(selectedDate: Date) {
                        }

                        override fun onDatePicked(
                            isFromDate: Boolean,
                            selectedDate: Date,
                            inputTag: String
                        ) {
                            resignDate = selectedDate
                            view!!.findViewById<AppCompatEditText>(R.id.edtResignDate)
                                .setText(dateTimeUtility.getDateString(selectedDate))

                            // When a notification date is held, a resign date on or after it is
                            // rejected: the field is cleared and an alert is shown. For example,
                            // notification on the 10th with resign on the 10th is not "before" and
                            // is rejected.
                            if (notifDate != null && !resignDate!!.before(notifDate)) {
                                view!!.findViewById<AppCompatEditText>(R.id.edtResignDate)
                                    .setText("")
                                showErrorAlert("Termination Date Should be before Notification Date")

                            }
                        }

                        override fun onCalendarDismissed() {
                        }

                        override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
                        }
                    })
            }
        } else {
            // A picked notification date is stored without any comparison against the resign date.
            fragmentManager?.let {
                commonMethods.showLeaveCalendarDatePicker(
                    it,
                    bundle,
                    object : CalendarPickerListener {
                        override fun onSingleDatePicked(selectedDate: Date) {
                        }

                        override fun onDatePicked(
                            isFromDate: Boolean,
                            selectedDate: Date,
                            inputTag: String
                        ) {
                            notifDate = selectedDate
                            view!!.findViewById<AppCompatEditText>(R.id.edtNotificationDate)
                                .setText(
                                    dateTimeUtility.getDateString(
                                        selectedDate
                                    )
                                )
                        }

                        override fun onCalendarDismissed() {
                        }

                        override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
                        }
                    })
            }
        }
    }

    /**
     * These three interface methods do nothing here.
     */
    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {
    }

    override fun onCalendarDismissed() {
    }

    override fun onSingleDatePicked(selectedDate: Date) {
    }

    /**
     * On return, a form with no transaction is reset to today's dates; a form with a held id keeps
     * its contents and the button reads update, which covers coming back from the submission
     * screen after a save.
     */
    override fun onResume() {
        super.onResume()

        if (currentTrxid == -1) {
            clearPage()
            view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
                getString(R.string.next)
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).text =
                getString(R.string.update)
        }

    }

    /**
     * Assumes onActivityCreated has run, since reading an unassigned lateinit property throws.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!refreshDisposable.isDisposed) {
            refreshDisposable.dispose()
        }

        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        if (!deleteDisposable.isDisposed) {
            deleteDisposable.dispose()
        }
    }
}
