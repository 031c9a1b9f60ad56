/*
 * Builds and submits an employee letter request form whose fields depend on the letter kind.
 * onCreate reads the letter models, an optional history record and a person id, and maps the
 * letter id to a layout type. onViewCreated wires the listeners, hides the optional rows and calls
 * constructView, which runs one setUp*View method to show, prefill and validate that type's
 * fields. Each next-button handler fills dataMap with API parameters and uiDataMap with summary
 * rows. It then calls doSubmitInApi, which creates or updates the request, uploads a picked file
 * if there is one and opens the submission screen. An RxBus refresh event resets the screen to a
 * new request.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.ErrorMessage
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.filepicker.Content
import com.quatezo.PIH.utils.filepicker.FileChooser
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.letter_request_master_fragment.*
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Acts as the listener for clicks, the list picker, the calendar, the attachment dialog and the
 * file chooser. The result of each of those dialogs comes back to a method on this fragment, which
 * writes it into the fields and picker items read by the submit handlers.
 */
class LetterRequestMasterFragment : BaseFragment(),
                                    CountryPickerDialog.CountryPickerListener, View.OnClickListener, CalendarPickerListener,
                                    AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    /**
     * The specific letter the user picked. Its id is the key into letterRequestType and
     * letterRequestAPIName, and its name is used for the title and the "Letter Type" summary row.
     */
    private var childLetterRequestModel: LetterRequestModel? = null

    /**
     * Only passed on to the submission screen under "MLETTERTYPE" and shown as the subtitle in
     * onResume.
     */
    private var masterLetterRequestModel: LetterRequestModel? = null
    /**
     * Set when an earlier request is being edited. Each form reads its SEGMENTn fields back in the
     * same positions it later sends as segmentN. For example, the TYPE1 form reads SEGMENT3 into
     * the account number field and sends that field as segment3.
     */
    private var historyData: LetterHistoryDetail? = null

    /**
     * Holds the RxBus subscription that onActivityCreated makes for refresh events.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Lets clearDataOnBaseView reset the shared base fields on its first call only. No method here
     * sets it back to true, so clearPage after a refresh keeps the current requested date,
     * comments and attachment.
     */
    private var isFirstTime = true


    /**
     * Filled by setTitleAndDesvcription from the attachment dialog and handed back to that dialog
     * as its starting text the next time showAddAttachmentPickerDialog opens it.
     */
    private var attachmentTitle = ""
    private var attachmentDescription = ""
    /**
     * Letter language code sent in each form's language segment. The rgLang listener keeps it at
     * "AR" or "EN", and every summary row maps "AR" to Arabic and any other value to English.
     */
    private var langType = "AR"
    /**
     * Maps a letter id to the layout type that constructView switches on. Several letters share a
     * form: "Car Loan", "Credit Card" and "Credit Facility Letter" all map to "TYPE1" and are
     * built by setUpType1View.
     */
    private var letterRequestType = HashMap<String, String>()
    /**
     * Maps a letter id to the lettername parameter, e.g. "Car Loan" gives
     * "XXPIH_CAR_LOAN_EN_PROC". Every submit handler reads it with !!, so an id that reaches a
     * submit without a key here throws a NullPointerException.
     */
    private var letterRequestAPIName = HashMap<String, String>()
    /**
     * Runs when the fragment is constructed, before onCreate resolves ltType, so both maps are
     * already filled for that lookup. An id missing from letterRequestType leaves ltType null, and
     * constructView then builds the TYPE2 form.
     */
    init {
        letterRequestType["Car Loan"] = "TYPE1"
        letterRequestType["Credit Card"] = "TYPE1"
        letterRequestType["Credit Facility Letter"] = "TYPE1"
        letterRequestType["Family Residence NOC"] = "TYPE2"
        letterRequestType["Family Visit NOC"] = "TYPE2"
        letterRequestType["Light Driving License NOC"] = "TYPE2"
        letterRequestType["House Maid NOC"] = "TYPE2"
        letterRequestType["Lost QID Replacement"] = "TYPE2"
        letterRequestType["Heavy Driving License NOC"] = "TYPE2"
        letterRequestType["Motor Cycle Driving License"] = "TYPE2"
        letterRequestType["Embassy Letter"] = "TYPE3"
        letterRequestType["Profession Change"] = "TYPE4"
        letterRequestType["Salary Certificate"] = "TYPE5"
        letterRequestType["Salary Transfer Letter"] = "TYPE6"
        letterRequestType["Car Import"] = "TYPE7"
        letterRequestType["Health Card"] = "TYPE8"
        letterRequestType["Experience Letter"] = "TYPE2"

        letterRequestAPIName["Car Loan"] = "XXPIH_CAR_LOAN_EN_PROC"
        letterRequestAPIName["Credit Card"] = "XXPIH_CREDIT_CARD_EN_PROC"
        letterRequestAPIName["Credit Facility Letter"] = "XXPIH_CREDIT_FACI_LTR_EN_PROC"
        letterRequestAPIName["Family Residence NOC"] = "XXPIH_FAMILY_RES_NOC_AR_PROC"
        letterRequestAPIName["Family Visit NOC"] = "XXPIH_FAMILY_VISIT_NOC_AR_PROC"
        letterRequestAPIName["Light Driving License NOC"] = "XXPIH_LIGHT_DRIVLIC_AR_PROC"
        letterRequestAPIName["Heavy Driving License NOC"] = "XXPIH_HEAVY_DRIVLIC_AR_PROC"
        letterRequestAPIName["House Maid NOC"] = "XXPIH_HOUSE_MAID_NOC_AR_PROC"
        letterRequestAPIName["Lost QID Replacement"] = "XXPIH_LOST_QID_REPLACE_AR_PROC"
        letterRequestAPIName["Motor Cycle Driving License"] = "XXPIH_MTR_CYC_DRIV_LIC_AR_PROC"
        letterRequestAPIName["Embassy Letter"] = "XXPIH_ENBASSY_LETTER_E_PROC"
        letterRequestAPIName["Profession Change"] = "XXPIH_PROF_CHANGE_AR_PROC"
        letterRequestAPIName["Salary Certificate"] = "XXPIH_SAL_CERTIFICATE_EN_PROC"
        letterRequestAPIName["Salary Transfer Letter"] = "XXPIH_SAL_TRANSFER_EN_PROC"
        letterRequestAPIName["Car Import"] = "XXPIH_CAR_IMPORT_AR_PROC"
        letterRequestAPIName["Health Card"] = "XXPIH_HEALTH_CARD_AR_PROC"
        letterRequestAPIName["Experience Letter"] = "Purpose"
    }

    /**
     * Layout type resolved in onCreate; for example "Salary Certificate" gives "TYPE5". It is null
     * when no arguments were passed or the letter id is not a key of letterRequestType.
     */
    private var ltType: String? = null
    private var isFromScreen: String = ""

    /**
     * Parsed from the body of a 200 response in doSubmitInApi. Reading it before a successful
     * submit throws UninitializedPropertyAccessException.
     */
    private lateinit var lastTransaction: Transaction

    /**
     * Created anew each time the attachment dialog is confirmed, so a later pick uses a fresh
     * chooser bound to this fragment.
     */
    private lateinit var fileChooser: FileChooser

    /**
     * Current attachment. A picked file sets all three values. A file downloaded by getAttachment
     * sets only fileName and filePath, and doSubmitInApi uploads only when fileUri is also set, so
     * a file restored from history is shown but not uploaded again.
     */
    var fileName = ""
    var filePath = ""
    var fileUri: Uri? = null
    /**
     * -1 means no history transaction was passed in. It is replaced only when historyData has a
     * TRANSACTIONID.
     * -1 marks a new request. Any other value is the transaction being edited, and doSubmitInApi
     * then sends an update for it.
     * -1 means no existing transaction; any other value makes onResume label the button as update.
     */
    private var current_trxid = -1
    // Request parameters sent to the API
    val dataMap = HashMap<String, String>()
    // Summary rows shown on the submit page, keyed by display order
    val uiDataMap = HashMap<Int, IdValueData>()

    /**
     * One shared map of query values for the list picker. Each picker click overwrites "type" and
     * "personid" before putting the map into the bundle, so the keys always reflect the last
     * opened list.
     */
    val fetchListDataMap = HashMap<String, String>()
    /**
     * Person the letter is requested for. onCreate replaces 0 or -1 with the logged-in user's id.
     * Each form sends this value as personid and the logged-in id as creatorid, so a request made
     * on behalf of someone else carries both ids.
     */
    private var selectedUserId: Int?=-1
    /**
     * Each item holds the display meaning and the lookupCode of one picker choice. onCountryPicked
     * or the history prefill sets both parts, and the submit handlers send the code and show the
     * meaning. Most handlers read them with !!, so a field typed or restored without a code throws
     * there.
     */
    var importCoutryFrom: Item = Item("", "")
    var bankFrom: Item = Item("", "")
    var embassyFrom: Item = Item("", "")
    var centerFrom: Item = Item("", "")
    var destCoutryFrom: Item = Item("", "")
    var professionFrom: Item = Item("", "")
    val attachmentList: MutableList<FileDetails> = mutableListOf()
    /**
     * Captured once when the fragment is created and passed as initialEndTime to the calendar
     * picker, so it keeps that moment for as long as this instance lives.
     */
    private var currentDate: Date = Calendar.getInstance().time
    /**
     * Called back by FileChooser after a pick. It stores the path, name and Uri that doSubmitInApi
     * checks before uploading, then shows the attachment row. content is read with !!, so a null
     * content throws.
     */
    override fun onContentSelected(fileType: Int, content: Content?) {
        this.filePath = content!!.path
        this.fileName = content.fileName
        fileUri = content.uri
        val nameTv = view!!.findViewById<AppCompatTextView>(R.id.tvAttachmentName)
        nameTv.text = fileName
        val nameTl = view!!.findViewById<LinearLayout>(R.id.llt_attachment)
        nameTl.visibility = View.VISIBLE
    }

    /**
     * Shows the chooser's error message in a short toast and logs it. The error is read with !!,
     * so a null error throws.
     */
    override fun onError(error: Error?) {

        Toast.makeText(activity, error!!.message, Toast.LENGTH_SHORT).show()
        Log.e("Received an exception", error.message)
    }
    /**
     * Hands picker results to FileChooser, which calls back onContentSelected or onError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // fileChooser is only assigned in setTitleAndDesvcription; a screen recreated while the
        // picker was open has none, and the result is dropped.
        if (::fileChooser.isInitialized) fileChooser.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called when the attachment dialog is confirmed. It keeps the entered title and description
     * and then opens the file chooser, whose result comes back through onActivityResult and
     * onContentSelected.
     */
    override fun setTitleAndDesvcription(title: String, desciption: String) {
        this.attachmentTitle = title
        this.attachmentDescription = desciption
        this.fileChooser= FileChooser(activity!!,this)
        fileChooser.getFile(this)

    }

    /**
     * Writes the picked date as text into the requested-date field, whatever isFromDate and
     * inputTag say. Every submit handler sends that text unchanged as segment1.
     */
    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(dateTimeUtility.getDateString(selectedDate))
    }

    /**
     * Each picker branch sets the list "type" and the person id, then opens the list picker titled
     * by PopupName. onCountryPicked routes the choice by that exact title, so a title changed here
     * must also change in onCountryPicked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tvAddAttachment -> showAddAttachmentPickerDialog()

            R.id.edtRequestedDate -> showCalendarPicker()

            R.id.edtBankName -> {
                val argumentsMap = Bundle()
                // "BANK" list, used by the TYPE1, TYPE5 and TYPE6 forms; the choice lands in
                // bankFrom.
                fetchListDataMap["type"] = "BANK"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE BANK NAME")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }

            R.id.edtEmbasyName -> {
                val argumentsMap = Bundle()
                // "EMBASSY" list for the TYPE3 form; the choice lands in embassyFrom.
                fetchListDataMap["type"] = "EMBASSY"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE EMBASSY NAME")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
            R.id.edtDestinationCountry -> {
                val argumentsMap = Bundle()
                fetchListDataMap["type"] = "NATIONALITY"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE DESTINATION COUNTRY")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
            R.id.edtImportFrom -> {
                val argumentsMap = Bundle()
                // Same list type as edtDestinationCountry. Only the popup title differs.
                fetchListDataMap["type"] = "NATIONALITY"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                // The trailing space is part of the title, and onCountryPicked matches the case
                // "CHOOSE COUNTRY " with that space. Without the match, the pick would not reach
                // importCoutryFrom.
                argumentsMap.putString("PopupName", "CHOOSE COUNTRY ")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
            R.id.edtProposedIDProfession -> {
                val argumentsMap = Bundle()
                // "DESIGNATION" list for the TYPE4 form; the choice lands in professionFrom and
                // its code is sent as segment2.
                fetchListDataMap["type"] = "DESIGNATION"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE PROFESSION")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
            R.id.tvAttachmentName->{
                // Opens a preview only when both fileName and filePath are set, through the guard
                // in showFilePreview.
                showFilePreview(fileName, filePath)
            }

            R.id.edtCenterName -> {
                val argumentsMap = Bundle()
                // "HEALTH" list for the TYPE8 form; the choice lands in centerFrom.
                fetchListDataMap["type"] = "HEALTH"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE CENTER")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
        }
    }

    /**
     * Reopens the attachment dialog with the last title and description. Nothing opens when
     * fragmentManager is null.
     */
    private fun showAddAttachmentPickerDialog() {
        val bundle = Bundle()
        bundle.putString("title", attachmentTitle)
        bundle.putString("description", attachmentDescription)
        fragmentManager?.let { commonMethods.showAttachmentPickerDialog(it, bundle, this) }
    }

    /**
     * Stores the inflated layout in rootView for BaseFragment and returns it. The synthetic view
     * properties used by the setUp methods resolve against this view once onCreateView has
     * returned it.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.letter_request_master_fragment, container, false)
        return rootView
    }

    /**
     * Runs before the view exists, so everything it sets is ready when onViewCreated calls
     * constructView. The casts to LetterRequestModel throw if "CLETTERTYPE" or "MLETTERTYPE" is
     * absent, because a null value does not cast to the non-null type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            childLetterRequestModel = bundle.getParcelable<Parcelable>("CLETTERTYPE") as LetterRequestModel
            masterLetterRequestModel = bundle.getParcelable<Parcelable>("MLETTERTYPE") as LetterRequestModel
            historyData = bundle.getParcelable("HISTORY_DATA")

            // getInt returns 0 when "PersonId" is missing, and the check below treats 0 the same
            // as -1.
            selectedUserId = bundle.getInt("PersonId")
            // A history record with a TRANSACTIONID puts the screen in update mode; for example
            // "1234" gives current_trxid 1234. toInt throws if the text is not a whole number.
            historyData?.tRANSACTIONID?.let { current_trxid = it.toInt() }

            // No usable person passed in: use the logged-in user
            if (selectedUserId == null || 0 == selectedUserId) {
                this.selectedUserId = sessionManager.getPersonID().toInt()
            } else {
                // -1 is the same "no person" marker that the field starts with, so it also falls
                // back to the session user.
                if (-1 == selectedUserId) {
                    this.selectedUserId = sessionManager.getPersonID().toInt()

                }
            }
            // Resolves the layout type from the letter id; for example "Embassy Letter" gives
            // "TYPE3".
            val lt_id = childLetterRequestModel?.id
            ltType = letterRequestType[lt_id]
        }
    }

    /**
     * Sends the picked file for transaction trxid under the logged-in user name and the given
     * fileName. Only a 200 response moves on to the submission screen. Any other result leaves the
     * user on this form with an error dialog or alert.
     */
    private fun uploadDocument(trxid: Int, filePath: String, fileName: String) {
        showProgress()
        apiService.uploadFiles(
            sessionManager.getUserName()!!, trxid.toString(),
            fileName,
            getFilRequestBody(File(filePath))
        ).enqueue(
            RequestCallback(
                this,
                object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        if (jsonResp.getResponseCode() == 200) {
                            // The local path is added to dataMap only after a successful upload,
                            // so the map handed to the submission screen carries "filePath" only
                            // in that case.
                            if (fileName.length > 0 && filePath.length > 0) {
                                dataMap.put("filePath", filePath)
                            }
                            moveNextToSubmitPage(trxid)
                        } else if (jsonResp.getResponseCode() == 500) {
                            customDialog.showDialog(
                                getFragmentManager()!!,
                                getString(R.string.internal_server_err),
                                true
                            )
                        } else {
                            // For any other code, the error text is parsed as JSON into
                            // ErrorMessage and its msg is shown. A parse failure is only printed,
                            // and no alert appears.
                            try {
                                if (jsonResp.getErrorMsg().length > 0) {
                                    val msg = gson.fromJson(
                                        jsonResp.getErrorMsg(),
                                        ErrorMessage::class.java
                                    ).msg
                                    if (msg != null) {
                                        showErrorAlert(msg)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // Shows the failure text in a dialog only when it is non-empty; an empty
                    // message just hides the progress indicator.
                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        if (data.length != 0) {
                            customDialog.showDialog(
                                getFragmentManager()!!,
                                data, true
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * The media type comes from the content resolver for fileUri, while the bytes come from the
     * file at filePath, so both must refer to the same picked file. The whole file is read into
     * memory in one call.
     */
    private fun getFilRequestBody(file: File): RequestBody {
        return RequestBody.create(
            MediaType.parse(
                activity!!.getContentResolver().getType(fileUri!!)
            ),
            file.readBytes()
        )
    }

    /**
     * For a new request, the id from the create response becomes current_trxid; for example, -1
     * with trxid 57 gives 57. After that, later submits from this screen take the update branch of
     * doSubmitInApi until a refresh event sets it back to -1. A null trxid in this case throws at
     * !!.
     */
    private fun moveNextToSubmitPage(trxid: Int?) {
        hideProgress()
        var bundle = Bundle()
        if (current_trxid == -1) {
            current_trxid = trxid!!
        }
        bundle.putSerializable("LetterRequestShareData", dataMap)
        bundle.putSerializable("LetterRequestShareUiData", uiDataMap)
        bundle.putInt("TRXID", current_trxid)
        bundle.putParcelable("MLETTERTYPE", masterLetterRequestModel)
        bundle.putInt("PersonId", selectedUserId!!)
        // The two false flags go to homeActivityListener.switchFragments together with the
        // LETTER_SUBMISSION key and the bundle built above.
        homeActivityListener.switchFragments(Constant.LETTER_SUBMISSION, bundle, false, false)
    }

    /**
     * Hides the optional rows and rebuilds the form for ltType. It is called after a refresh event
     * has already reset the history and the transaction id.
     */
    private fun clearPage() {
        clearViews()
        constructView()
    }

    /**
     * Health card form: segment1 is the requested date, segment2 the center code and segment3 the
     * language. With history, the date comes from SEGMENT1, the center code from SEGMENT2 and its
     * display text from segment2Meaning.
     */
    private fun setUpType8View() {
        clearDataOnBaseView()

        // Cleared on every build, so a rebuilt form does not keep the text of an earlier center.
        view!!.findViewById<AppCompatEditText>(R.id.edtCenterName).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtCenterName).visibility = View.VISIBLE
        if (historyData != null) {

            // SEGMENT1 is read with !!, so a history record without a date throws here.
            view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(
                dateTimeUtility.toLocalDateStringWithoutTimeZone(
                    historyData!!.sEGMENT1!!
                )
            )
            view!!.findViewById<AppCompatEditText>(R.id.edtCenterName)
                .setText(historyData?.segment2Meaning)
            centerFrom.meaning = historyData?.segment2Meaning
            centerFrom.lookupCode = historyData?.sEGMENT2
            view!!.findViewById<AppCompatEditText>(R.id.edtComments)
                .setText(historyData!!.cOMMENTS)

            // Load the attachment stored with the earlier request, if any
            if (historyData?.aTTACHMENT_NAME != null &&
                (!historyData?.aTTACHMENT_NAME.isNullOrBlank() ||
                        !historyData?.aTTACHMENT_NAME.isNullOrEmpty())
            ) {
                getAttachment(current_trxid, historyData?.aTTACHMENT_NAME!!)
            }
        }

        // Validation runs in order, the date first and then the center. The first empty field
        // shows an alert, takes focus and stops the submit.
        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

            var edtRequestedDate: AppCompatEditText? =
                view?.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
            val requestedDate: String = edtRequestedDate?.getText().toString().trim()

            var edtCenterName: AppCompatEditText? =
                view?.findViewById<AppCompatEditText>(R.id.edtCenterName)
            val centerName: String = edtCenterName?.getText().toString().trim()


            var comments =
                view?.findViewById<AppCompatEditText>(R.id.edtComments)
            var valuecomments: String = comments!!.getText().toString()
            valuecomments = valuecomments.trim()

            if (requestedDate.isNullOrBlank() || requestedDate.isNullOrEmpty()) {
                showErrorAlert(getString(R.string.please_select_requested_date))
                edtRequestedDate?.requestFocus()
            } else if (centerName.isNullOrBlank() || centerName.isNullOrEmpty()) {
                showErrorAlert(getString(R.string.please_select_center_name))
                edtCenterName?.requestFocus()
            } else {
                dataMap.put("personid", selectedUserId.toString())
                dataMap.put("creatorid", sessionManager.getPersonID())
                dataMap.put(
                    "lettername",
                    letterRequestAPIName.get(childLetterRequestModel!!.id)!!
                )
                dataMap.put("action", "SUBMIT")
                dataMap.put("comments", valuecomments.trim())

                dataMap.put("segment1", requestedDate)
                // The center code comes from centerFrom, which only the picker or the history
                // prefill sets. The text field is only checked for emptiness.
                dataMap.put("segment2", centerFrom.lookupCode!!)
                dataMap.put("segment3", langType)

                uiDataMap.put(
                    0, IdValueData(
                        "Letter Type",
                        childLetterRequestModel!!.name
                    )
                )
                uiDataMap.put(
                    1,
                    IdValueData(
                        "Letter Language",
                        if (langType == "AR") "Arabic" else "English"
                    )
                )
                uiDataMap.put(
                    2,
                    IdValueData("Requested Date", requestedDate)
                )

                uiDataMap.put(
                    3,
                    IdValueData("Center", centerFrom.meaning!!)
                )
                // The name and path are joined with a tilde, as in the other forms.
                uiDataMap.put(4,
                    IdValueData("Attachment", fileName + "~" + filePath))
                uiDataMap.put(5, IdValueData("Comments", valuecomments))


                doSubmitInApi()
            }
        }
    }

    /**
     * Embassy letter form: segment1 is the date, segment2 the language, segment3 the purpose,
     * segment4 the embassy code and segment5 the destination country code. The language radio
     * group is shown in place of the fixed language text.
     */
    private fun setUpType3View() {
        clearDataOnBaseView()
        view!!.findViewById<RadioGroup>(R.id.rgLang).visibility = View.VISIBLE
        view!!.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility = View.GONE

        if (historyData != null) {
            // Any history language other than "AR" selects English. The check also fires the
            // rgLang listener, which updates langType to match.
            if(historyData!!.sEGMENT2=="AR")
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
            else
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)

            view!!.findViewById<AppCompatEditText>(R.id.edtComments).setText(historyData!!.cOMMENTS)


            if (historyData != null && historyData!!.aTTACHMENT_NAME != null) {
                if (!historyData!!.aTTACHMENT_NAME.isNullOrBlank() || !historyData!!.aTTACHMENT_NAME.isNullOrEmpty()) {
                    getAttachment(current_trxid, historyData!!.aTTACHMENT_NAME!!)
                }
            }

            val edtReqDate: AppCompatEditText? =view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
            // Only the date is restored at once; purpose, embassy and destination come from the
            // delayed block below.
            edtReqDate?.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone("${historyData?.sEGMENT1}"))

            // Filled in after a delay so the history values are not wiped by the clearing below
            Handler().postDelayed({

                val edtPurpose = view!!.findViewById<AppCompatEditText>(R.id.edtPurpose)
                edtPurpose?.setText(historyData?.sEGMENT3)

                view!!.findViewById<AppCompatEditText>(R.id.edtEmbasyName)?.setText(historyData?.segment4Meaning)

                embassyFrom.meaning = historyData?.segment4Meaning
                embassyFrom.lookupCode = historyData?.sEGMENT4

                view!!.findViewById<AppCompatEditText>(R.id.edtDestinationCountry)?.setText(historyData?.segment5Meaning)

                destCoutryFrom.meaning = historyData?.segment5Meaning
                destCoutryFrom.lookupCode = historyData?.sEGMENT5

            }, 1000)
        }

        // These three fields are cleared on every build. For a new request they stay empty; with
        // history they stay empty until the delayed block fills them.
        view!!.findViewById<AppCompatEditText>(R.id.edtPurpose)?.setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtEmbasyName)?.setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtDestinationCountry)?.setText("")

        view!!.findViewById<AppCompatEditText>(R.id.edtPurpose)?.visibility = View.VISIBLE
        view!!.findViewById<AppCompatEditText>(R.id.edtEmbasyName)?.visibility = View.VISIBLE
        view!!.findViewById<AppCompatEditText>(R.id.edtDestinationCountry)?.visibility =
            View.VISIBLE

        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn)?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(clickedView: View) {
                val purpose = view!!.findViewById<AppCompatEditText>(R.id.edtPurpose).text.toString().trim()
                val embassy = view!!.findViewById<AppCompatEditText>(R.id.edtEmbasyName).text.toString().trim()
                val destinaiton =
                    view!!.findViewById<AppCompatEditText>(R.id.edtDestinationCountry).text.toString().trim()
                val requestedate = view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).text.toString().trim()
                val comments = view!!.findViewById<AppCompatEditText>(R.id.edtComments).text.toString().trim()

                // Checked in the order date, purpose, embassy, destination. Embassy and
                // destination only show an alert and take no focus, because they are filled
                // through the list picker opened from onClick.
                if (requestedate.isBlank() || requestedate.isNullOrEmpty()) {
                    showErrorAlert(getString(R.string.please_select_requested_date))
                    view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate)?.requestFocus()
                } else if (purpose.isBlank() || purpose.isNullOrEmpty()) {
                    showErrorAlert(getString(R.string.please_enter_purpose))
                    view!!.findViewById<AppCompatEditText>(R.id.edtPurpose)?.requestFocus()
                } else if (embassy.isBlank() || embassy.isNullOrEmpty()) {
                    showErrorAlert(getString(R.string.please_choose_embassy))
                } else if (destinaiton.isBlank() || destinaiton.isNullOrEmpty()) {
                    showErrorAlert(getString(R.string.please_choose_destination_country))
                } else {

                    dataMap["personid"] = "${selectedUserId}"
                    dataMap["creatorid"] = sessionManager.getPersonID()
                    dataMap["lettername"] = letterRequestAPIName.get(childLetterRequestModel?.id)!!
                    dataMap["action"] = "SUBMIT"
                    dataMap["comments"] = comments.trim()
                    dataMap["segment1"] = requestedate
                    dataMap["segment2"] = langType
                    dataMap["segment3"] = purpose
                    // Here a missing embassy or country code is sent as an empty string and does
                    // not throw. The meanings below are still read with !!.
                    dataMap["segment4"] = embassyFrom.lookupCode ?: ""
                    dataMap["segment5"] = destCoutryFrom.lookupCode ?: ""

                    uiDataMap[0] = IdValueData("Letter Type", childLetterRequestModel!!.name)
                    uiDataMap[1] = IdValueData("Letter Language", if(langType=="AR") "Arabic" else "English")
                    uiDataMap[2] = IdValueData("Requested Date", requestedate)
                    uiDataMap[3] = IdValueData("Purpose", purpose)
                    uiDataMap[4] = IdValueData("Embassy Name", embassyFrom.meaning!!)
                    uiDataMap[5] = IdValueData("Destination Country Name", destCoutryFrom.meaning!!)
                    uiDataMap[6] = IdValueData("Attachment", "${fileName}~${filePath}")
                    uiDataMap[7] = IdValueData("Comments", comments.trim())

                    doSubmitInApi()
                }
            }
        })
    }

    /**
     * Profession change form: segment1 is the date, segment2 the profession code and segment3 the
     * language. This method does not show the radio group, so langType keeps its current value,
     * which is "AR" unless an earlier form or history check changed it.
     */
    private fun setUpType4View() {
        view!!.let {
            clearDataOnBaseView()


            // Cleared on every build, so a rebuilt form starts without an earlier profession.
            it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession)
                .setText("")



            historyData?.let { data ->
                it.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(data.sEGMENT1!!))
                it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession).apply {
                    setText(historyData?.segment2Meaning)
                    professionFrom.meaning = historyData?.segment2Meaning
                    professionFrom.lookupCode = historyData?.sEGMENT2
                }
                it.findViewById<AppCompatEditText>(R.id.edtComments).setText(historyData?.cOMMENTS)


                // Fetch the attachment saved with the earlier request
                data.apply {
                    // Both branches make the same call, so the attachment is fetched whenever the
                    // name is non-empty; a whitespace-only name such as " " still triggers a
                    // download.
                    if (data != null && data.aTTACHMENT_NAME != null) {
                        val attachmentName = data.aTTACHMENT_NAME
                        if (!attachmentName.isNullOrBlank())
                        {
                            getAttachment(current_trxid, data.aTTACHMENT_NAME)
                        } else {
                            if (!attachmentName.isNullOrEmpty()) {
                                getAttachment(current_trxid, data.aTTACHMENT_NAME)
                            }
                        }

                    }
                }


            }

            it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession).visibility =
                View.VISIBLE


            it.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

                val requestedDate = view!!.findViewById<AppCompatEditText>(
                    R.id.edtRequestedDate
                ).text.toString().trim()

                val profession: String = view!!.findViewById<AppCompatEditText>(
                    R.id.edtProposedIDProfession
                ).text.toString().trim()

                val comment: String = view!!.findViewById<AppCompatEditText>(
                    R.id.edtComments
                ).text.toString().trim()




                // Nested checks: a blank date shows the date alert, a blank profession shows the
                // profession alert, and only when both are filled is the request submitted.
                if (!requestedDate.isNullOrBlank())
                    if (!profession.isNullOrBlank()) {



                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()


                        dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"


                        dataMap["comments"] = comment
                        dataMap["segment1"] = requestedDate
                        // Sends the code from professionFrom, set only by the picker or by
                        // history. The text field is checked but not sent.
                        dataMap["segment2"] = professionFrom.lookupCode!!
                        dataMap["segment3"] = langType
                        uiDataMap[0] = IdValueData(
                            "Letter Type",
                            childLetterRequestModel!!.name
                        )
                        uiDataMap[1] = IdValueData(
                            "Letter Language",
                            if (langType == "AR") "Arabic" else "English"
                        )
                        uiDataMap[2] = IdValueData(
                            "Requested Date",
                            requestedDate
                        )
                        uiDataMap[3] = IdValueData(
                            "Proposed Id Profession",
                            professionFrom.meaning!!
                        )
                        // File name and path are joined with a tilde, e.g.
                        // "a.pdf~/docs/a.pdf"; with no attachment this is "~".
                        uiDataMap[4] = IdValueData(
                            "Attachment",
                            "$fileName~$filePath"
                        )
                        uiDataMap[5] = IdValueData(
                            "Comments",
                            comment
                        )



                        doSubmitInApi()

                    } else {
                        showErrorAlert(getString(R.string.please_choose_profession))

                    } else {
                    showErrorAlert(getString(R.string.please_select_requested_date))

                }


            }


        }
    }


    /**
     * Salary certificate form: segment1 is the date, segment2 the language, segment3 the bank code
     * and segment4 the optional other address. History reads the language from SEGMENT2 and the
     * address from SEGMENT4, which defaults to empty.
     */
    private fun setUpType5View() {
        view!!.let {
            clearDataOnBaseView()


            it.findViewById<AppCompatEditText>(R.id.edtBankName)
                .setText("")

            // Safe calls here tolerate a layout without this field; the submit handler below reads
            // it with !!.
            it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.setText("")



            historyData?.let { data ->
                it.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(data.sEGMENT1!!))
                it.findViewById<AppCompatEditText>(R.id.edtBankName).apply {
                    setText(historyData?.segment3Meaning)
                    bankFrom.meaning = historyData?.segment3Meaning
                    bankFrom.lookupCode = historyData?.sEGMENT3
                }
                it.findViewById<AppCompatEditText>(R.id.edtComments).setText(data.cOMMENTS)
                if (data.sEGMENT2 == "AR")
                    it.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
                else
                    it.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)

                it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.setText(historyData?.sEGMENT4?:"")



                // Fetch the attachment saved with the earlier request
                data.apply {
                    if (data != null && data.aTTACHMENT_NAME != null) {
                        val attachmentName = data.aTTACHMENT_NAME
                        if (!attachmentName.isNullOrBlank())
                        {
                            getAttachment(current_trxid, data.aTTACHMENT_NAME)
                        } else {
                            if (!attachmentName.isNullOrEmpty()) {
                                getAttachment(current_trxid, data.aTTACHMENT_NAME)
                            }
                        }

                    }
                }



            }

            it.findViewById<AppCompatEditText>(R.id.edtBankName).visibility =
                View.VISIBLE

            it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.visibility =
                View.VISIBLE

            it.findViewById<RadioGroup>(R.id.rgLang).visibility =
                View.VISIBLE


            it.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility =
                View.GONE


            it.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

                val requestedDate = view!!.findViewById<AppCompatEditText>(
                    R.id.edtRequestedDate
                ).text.toString().trim()

                val bankName: String = view!!.findViewById<AppCompatEditText>(
                    R.id.edtBankName
                ).text.toString().trim()

                val comment: String = view!!.findViewById<AppCompatEditText>(
                    R.id.edtComments
                ).text.toString().trim()


                val otherAdress: String = view!!.findViewById<AppCompatEditText>(
                    R.id.edtOtherAddress
                ).text.toString().trim()




                // Only the date and the bank are required. The other address is sent even when it
                // is empty.
                if (!requestedDate.isNullOrBlank())
                    if (!bankName.isNullOrBlank()) {

                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()


                        dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"


                        dataMap["comments"] = comment
                        dataMap["segment1"] = requestedDate
                        dataMap["segment2"] = langType
                        // The bank code comes from bankFrom, set by the "CHOOSE BANK NAME" pick or
                        // by history.
                        dataMap["segment3"] = bankFrom.lookupCode!!
                        dataMap["segment4"] = otherAdress


                        uiDataMap[0] = IdValueData(
                            "Letter Type",
                            childLetterRequestModel!!.name
                        )
                        uiDataMap[1] = IdValueData(
                            "Letter Language",
                            if (langType == "AR") "Arabic" else "English"
                        )
                        uiDataMap[2] = IdValueData(
                            "Requested Date",
                            requestedDate
                        )
                        uiDataMap[3] = IdValueData(
                            "Bank Name",
                            bankFrom.meaning!!
                        )

                        uiDataMap[4] = IdValueData(
                            "Other Address",
                            otherAdress
                        )

                        uiDataMap[5] = IdValueData(
                            "Attachment",
                            "$fileName~$filePath"
                        )
                        uiDataMap[6] = IdValueData(
                            "Comments",
                            comment
                        )




                        doSubmitInApi()

                    } else {
                        showErrorAlert(getString(R.string.please_choose_bank_name))

                    } else {
                    showErrorAlert(getString(R.string.please_select_requested_date))

                }


            }


        }
    }

    // Builds the type-6 request view: fills the inputs from the saved history,
    // shows the bank fields, and validates and submits the form on the next button.
    private fun setUpType6View(){
        // Field layout: segment1 is the date, segment3 the old account, segment4 the bank code,
        // segment5 the new account and segment6 the language. This form never writes segment2.
        clearDataOnBaseView()
        view!!.findViewById<AppCompatEditText>(R.id.edtBankName).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtObAcNo).setText("")
        view!!.findViewById<AppCompatEditText>(R.id.edtNbAcNo).setText("")

        historyData?.let {
            view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(it.sEGMENT1!!))

            view!!.findViewById<AppCompatEditText>(R.id.edtNbAcNo).apply {
                setText(it.sEGMENT5)
            }

            view!!.findViewById<AppCompatEditText>(R.id.edtObAcNo).apply {
                setText(it.sEGMENT3)
            }

            view!!.findViewById<AppCompatEditText>(R.id.edtBankName).apply {
                setText(it.segment4Meaning)
                bankFrom.meaning = it.segment4Meaning
                bankFrom.lookupCode = it.sEGMENT4

            }

            // The history language comes from SEGMENT6, the same position this form sends it in.
            if(it.sEGMENT6 == "AR") {
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
            } else {
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)
            }

            view!!.findViewById<AppCompatEditText>(R.id.edtComments)
                    .setText(it.cOMMENTS)

            it.aTTACHMENT_NAME?.let { fName ->
                if (!fName.isBlank() || !fName.isEmpty()) {
                    getAttachment(
                            current_trxid,
                            fName
                    )
                }
            }
        }

        view!!.findViewById<AppCompatEditText>(R.id.edtBankName).visibility =
                View.VISIBLE
        view!!.findViewById<AppCompatEditText>(R.id.edtObAcNo).visibility =
                View.VISIBLE
        view!!.findViewById<AppCompatEditText>(R.id.edtNbAcNo).visibility =
                View.VISIBLE
        view!!.findViewById<RadioGroup>(R.id.rgLang).visibility = View.VISIBLE
        view!!.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility =
                View.GONE

        view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn)
                .setOnClickListener {
                    val requestedDate =
                            view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).text.toString()
                                    .trim()
                    val comments =
                            view!!.findViewById<AppCompatEditText>(R.id.edtComments).text.toString()
                                    .trim()

                    val bankName =
                            view!!.findViewById<AppCompatEditText>(R.id.edtBankName).text.toString()
                                    .trim()

                    val oBAcNo =
                            view!!.findViewById<AppCompatEditText>(R.id.edtObAcNo).text.toString()
                                    .trim()

                    val nBAcNo =
                            view!!.findViewById<AppCompatEditText>(R.id.edtNbAcNo).text.toString()
                                    .trim()


                    // Checked in the order date, bank, old account, new account. Only the two
                    // account fields take focus on error, because the bank is chosen from the
                    // picker.
                    if (requestedDate.isBlank()) {
                        showErrorAlert(getString(R.string.please_select_requested_date))
                    } else if (bankName.isBlank()) {
                        showErrorAlert(getString(R.string.please_choose_bank_name))
                    } else if (oBAcNo.isBlank()) {
                        showErrorAlert(getString(R.string.please_enter_Obank_acc_no))
                        view!!.findViewById<AppCompatEditText>(R.id.edtObAcNo)?.requestFocus()
                    } else if (nBAcNo.isBlank()) {
                        showErrorAlert(getString(R.string.please_enter_Nbank_acc_no))
                        view!!.findViewById<AppCompatEditText>(R.id.edtNbAcNo)?.requestFocus()
                    } else {
                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()
                        dataMap["lettername"] =
                                letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"
                        dataMap["comments"] = comments
                        dataMap["segment1"] = requestedDate
                        dataMap["segment3"] = oBAcNo
                        dataMap["segment4"] = bankFrom.lookupCode!!
                        dataMap["segment5"] = nBAcNo
                        dataMap["segment6"] = langType

                        uiDataMap[0] =
                                IdValueData("Letter Type", childLetterRequestModel!!.name)
                        uiDataMap[1] =
                                IdValueData("Letter Language", if (langType == "AR") "Arabic" else "English")
                        uiDataMap[2] =
                                IdValueData("Requested Date", requestedDate)
                        uiDataMap[3] =
                                IdValueData("Bank Name", bankFrom.meaning!!)
                        uiDataMap[4] =
                                IdValueData("Old Bank No", oBAcNo)
                        uiDataMap[5] =
                                IdValueData("New Bank No", nBAcNo)
                        uiDataMap[6] =
                                IdValueData("Attachment", "$fileName~$filePath")
                        uiDataMap[7] =
                                IdValueData("Comments", comments)

                        doSubmitInApi()
                    }
                }
    }

/**
 * Form for the letters mapped to TYPE2 and the fallback when ltType is null: segment1 is the date
 * and segment2 the language. It calls clearViews itself, so only its own rows show even when
 * constructView is skipped. Only "Experience Letter" shows the language radio group.
 */
private fun setUpType2View() {

    clearDataOnBaseView()
    clearViews()

    if (childLetterRequestModel?.id == "Experience Letter") {
        view!!.findViewById<RadioGroup>(R.id.rgLang).visibility = View.VISIBLE
        view!!.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility =
            View.GONE
    }
    if (historyData != null) {
        // The radio check runs even when the group stays hidden, so langType still follows the
        // history language for every TYPE2 letter.
        if (historyData!!.sEGMENT2 == "AR")
            view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
        else
            view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)
        view!!.findViewById<AppCompatEditText>(R.id.edtComments).setText(
            historyData!!.cOMMENTS
        )
        view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(
            dateTimeUtility.toLocalDateStringWithoutTimeZone(
                historyData!!.sEGMENT1!!
            )
        )
        // A non-empty name, whitespace included, triggers a download of the stored attachment.
        if (historyData != null && historyData!!.aTTACHMENT_NAME != null &&
            (!(historyData!!.aTTACHMENT_NAME.isNullOrBlank()) || !(historyData!!.aTTACHMENT_NAME.isNullOrEmpty()))
        ) {
            getAttachment(current_trxid, historyData!!.aTTACHMENT_NAME!!)
        }

    }

    view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn)
        .setOnClickListener(View.OnClickListener {
                val requestedDate =
                    view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).text.toString()
                        .trim()
                val comments =
                    view!!.findViewById<AppCompatEditText>(R.id.edtComments).text.toString()
                        .trim()
                // Only the requested date is required. Empty comments are sent as an empty string.
                if (requestedDate.isNotBlank()) {
                    dataMap["personid"] = selectedUserId.toString()
                    dataMap["creatorid"] = sessionManager.getPersonID()
                    dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                    dataMap["action"] = "SUBMIT"
                    dataMap["comments"] = comments
                    dataMap["segment1"] = requestedDate
                    dataMap["segment2"] = langType

                    uiDataMap[0] =
                        IdValueData("Letter Type", childLetterRequestModel!!.name)
                    uiDataMap[1] = IdValueData(
                        "Letter Language",
                        if (langType == "AR") "Arabic" else "English"
                    )
                    uiDataMap[2] =
                        IdValueData("Requested Date", requestedDate)
                    uiDataMap[3] =
                        IdValueData("Attachment", fileName + "~" + filePath)
                    uiDataMap[4] =
                        IdValueData("Comments", comments)

                    doSubmitInApi()
                } else {
                    showErrorAlert(getString(R.string.please_select_requested_date))
                }

        })

}

    /**
     * A current_trxid of -1 creates the request with postLetterRequest and the SUBMIT action set
     * by the form. Any other value rewrites the action to UPDATE, adds trxid and calls
     * updateLetterRequest. Both branches then do the same thing: a 200 body becomes
     * lastTransaction, and the screen either uploads a picked file first or moves straight on to
     * the submission screen.
     */
    private fun doSubmitInApi() {
        // Each branch's callbacks hide this indicator; uploadDocument then shows its own.
        showProgress()


        if (current_trxid == -1) {
            apiService.postLetterRequest(dataMap)
                .enqueue(
                    RequestCallback(
                        this,
                        object : ServiceListener {
                            override fun onSuccess(jsonResp: JsonResp, data: String) {
                                hideProgress()

                                if (jsonResp.responseCode == 200) {
                                    lastTransaction = gson.fromJson(
                                        jsonResp.strResponse,
                                        Transaction::class.java
                                    )
                                    // fileUri is required because getFilRequestBody reads the
                                    // media type from it. A file restored by getAttachment has no
                                    // Uri and goes straight to moveNextToSubmitPage.
                                    if (fileName.isNotEmpty() && filePath.isNotEmpty() && fileUri != null) {
                                        // If the response has no trxid, neither the upload nor the
                                        // navigation happens.
                                        lastTransaction.trxid?.let { uploadDocument(it, filePath, fileName) }

                                    } else {
                                        moveNextToSubmitPage(lastTransaction.trxid)
                                    }
                                } else {
                                    // Shows the server's message when serverMessage finds one,
                                    // otherwise just the code, for example "403".
                                    showErrorAlert(jsonResp.serverMessage(gson) ?: jsonResp.responseCode.toString())
                                }
                            }

                            override fun onFailure(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                showErrorAlert(data)
                            }
                        })
                )
        } else {
            // Both keys stay in dataMap afterwards, so the map handed to the submission screen
            // also carries UPDATE and the transaction id.
            dataMap["action"] = "UPDATE"
            dataMap["trxid"] = current_trxid.toString()

            apiService.updateLetterRequest(dataMap)
                .enqueue(
                    RequestCallback(
                        this,
                        object : ServiceListener {
                            override fun onSuccess(jsonResp: JsonResp, data: String) {
                                hideProgress()

                                if (jsonResp.responseCode == 200) {
                                    lastTransaction = gson.fromJson(
                                        jsonResp.strResponse,
                                        Transaction::class.java
                                    )

                                    if (fileName.isNotEmpty() && filePath.isNotEmpty() && fileUri != null) {
                                        lastTransaction.trxid?.let { uploadDocument(it, filePath, fileName) }

                                    } else {
                                        moveNextToSubmitPage(lastTransaction.trxid)
                                    }
                                } else {
                                    showErrorAlert(jsonResp.serverMessage(gson) ?: jsonResp.responseCode.toString())
                                }
                            }

                            override fun onFailure(jsonResp: JsonResp, data: String) {
                                hideProgress()

                                showErrorAlert(data)
                            }
                        })
                )
        }
    }

    // Shows the car import form, fills it from the saved history if any, and validates and submits it on next.
    private fun setupCarImportView() {

        // Car import form: segments 1 to 8 are the date and the typed vehicle details, segment9
        // the import country code and segment10 the language. This method does not show the
        // language radio group.
        clearDataOnBaseView()

        // Synthetic properties from the layout. They resolve only after onCreateView has returned
        // the view.
        edtVehicleModel.visibility = View.VISIBLE
        edtColor.visibility = View.VISIBLE
        edtMadeIn.visibility = View.VISIBLE
        edtCarType.visibility = View.VISIBLE
        edtEngineNo.visibility = View.VISIBLE
        edtChasisNo.visibility = View.VISIBLE
        edtManufactNo.visibility = View.VISIBLE
        edtImportFrom.visibility = View.VISIBLE



        edtVehicleModel.setText("")
        edtColor.setText("")
        edtMadeIn.setText("")
        edtCarType.setText("")
        edtEngineNo.setText("")
        edtChasisNo.setText("")
        edtManufactNo.setText("")
        edtImportFrom.setText("")



        if(historyData != null)
        {
            // A null SEGMENT1 is passed on as an empty string.
            edtRequestedDate?.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(historyData?.sEGMENT1 ?: ""))

            // Fill the fields from the saved request after a short delay
            Handler().postDelayed({
                edtVehicleModel?.setText(historyData?.sEGMENT2)
                edtColor?.setText(historyData?.sEGMENT3)
                edtMadeIn?.setText(historyData?.sEGMENT4)
                edtCarType?.setText(historyData?.sEGMENT5)
                edtEngineNo?.setText(historyData?.sEGMENT6)
                edtChasisNo?.setText(historyData?.sEGMENT7)
                edtManufactNo?.setText(historyData?.sEGMENT8)
                edtImportFrom?.setText(historyData?.segment9Meaning)
                importCoutryFrom.meaning = historyData?.segment9Meaning
                importCoutryFrom.lookupCode = historyData?.sEGMENT9
                edtComments?.setText(historyData!!.cOMMENTS)
            }, 1000)

            // Fetches the attachment whenever the history name is neither null nor empty.
            if(!(historyData?.aTTACHMENT_NAME.isNullOrEmpty()))
            {
                getAttachment(current_trxid, historyData?.aTTACHMENT_NAME!!)
            }
        }


        tvNextbtn.setOnClickListener {

            val requestedDate = edtRequestedDate.text.toString().trim()
            val comments = edtComments.text.toString().trim()
            val vehicleModel = edtVehicleModel.text.toString().trim()
            val color = edtColor.text.toString().trim()
            val madeIn = edtMadeIn.text.toString().trim()
            val carType = edtCarType.text.toString().trim()
            val engineNo = edtEngineNo.text.toString().trim()
            val chassisNo = edtChasisNo.text.toString().trim()
            val manufactNo = edtManufactNo.text.toString().trim()
            val importFrom = edtImportFrom.text.toString().trim()

            // Each check returns from the listener at the first empty field, so missing fields are
            // reported one at a time in screen order.
            if(requestedDate.isBlank()) {
                showErrorAlert(getString(R.string.please_select_requested_date))
                return@setOnClickListener
            }

            if(vehicleModel.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_vehicleModel))
                edtVehicleModel?.requestFocus()
                return@setOnClickListener
            }
            if(color.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_color))
                edtColor?.requestFocus()
                return@setOnClickListener
            }
            if(madeIn.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_made_in))
                edtMadeIn?.requestFocus()
                return@setOnClickListener
            }
            if(carType.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_car_type))
                edtCarType?.requestFocus()
                return@setOnClickListener
            }
            if(engineNo.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_engine_no))
                edtEngineNo?.requestFocus()
                return@setOnClickListener
            }
            if(chassisNo.isBlank()) {
                showErrorAlert(getString(R.string.please_enter_chassis_no))
                edtChasisNo?.requestFocus()
                return@setOnClickListener
            }
            if(manufactNo.isBlank()) {
                // The year itself is bounded while typing by the TextWatcher in
                // setUpBaseControllers; this check only rejects an empty field.
                showErrorAlert(getString(R.string.please_enter_manufact_yr))
                edtManufactNo?.requestFocus()
                return@setOnClickListener
            }
            if(importFrom.isBlank()) {
                showErrorAlert(getString(R.string.please_choose_import_from))
                return@setOnClickListener
            }

            dataMap["personid"] = selectedUserId.toString()
            dataMap["creatorid"] = sessionManager.getPersonID()
            dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
            dataMap["action"] = "SUBMIT"
            dataMap["comments"] = comments.trim()

            dataMap["segment1"] =  requestedDate
            dataMap["segment2"] =  vehicleModel
            dataMap["segment3"] =  color
            dataMap["segment4"] =  madeIn
            dataMap["segment5"] =  carType
            dataMap["segment6"] =  engineNo
            dataMap["segment7"] =  chassisNo
            dataMap["segment8"] =  manufactNo
            // The country code comes from importCoutryFrom, which only the "CHOOSE COUNTRY " pick
            // or history sets. The typed text is only checked for emptiness.
            dataMap["segment9"] =  importCoutryFrom.lookupCode!!
            dataMap["segment10"] =  langType

            uiDataMap[0] = IdValueData("Letter Type", childLetterRequestModel!!.name)
            val letterLang = if (langType == "AR") "Arabic" else "English"
            uiDataMap[1] = IdValueData("Letter Language",  letterLang)
            uiDataMap[2] = IdValueData("Requested Date",  requestedDate)
            uiDataMap[3] = IdValueData("Vehicle Model",  vehicleModel)
            uiDataMap[4] = IdValueData("Color",  color)
            uiDataMap[5] = IdValueData("Made In",  madeIn)
            uiDataMap[6] = IdValueData("Car Type",  carType)
            uiDataMap[7] = IdValueData("Engine No",  engineNo)
            uiDataMap[8] = IdValueData("Chassis No",  chassisNo)
            uiDataMap[9] = IdValueData("Manufacturing Year",  manufactNo)
            uiDataMap[10] = IdValueData("Import From",  importCoutryFrom.meaning!!)
            uiDataMap[11] = IdValueData("Attachment",  "$fileName~$filePath")
            uiDataMap[12] = IdValueData("Comments",  comments.trim())

            doSubmitInApi()

        }
    }

    /**
     * Bank letter form for the letters mapped to TYPE1: segment1 is the date, segment2 the bank
     * code, segment3 the account number and segment4 the language.
     */
    private fun setUpType1View() {
        clearDataOnBaseView()

        edtBankName.setText("")
        edtBankAccountNo.setText("")
        if (historyData != null) {

            edtRequestedDate.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(historyData!!.sEGMENT1!!))

            edtBankName.setText(historyData?.segment2Meaning)
            bankFrom.meaning = historyData?.segment2Meaning
            bankFrom.lookupCode = historyData?.sEGMENT2
            edtBankAccountNo.setText(historyData!!.sEGMENT3)
            // The history language sits in SEGMENT4, the same position this form sends it in.
            if (historyData!!.sEGMENT4 == "AR") {
                rgLang.check(R.id.acrb_arab)
            } else {
                rgLang.check(R.id.acrb_english)
            }
            edtComments.setText(historyData!!.cOMMENTS)
            if (historyData!!.aTTACHMENT_NAME != null)
                // Fetched whenever the name is non-empty, whitespace-only names included.
                if (!historyData!!.aTTACHMENT_NAME.isNullOrBlank() || !historyData!!.aTTACHMENT_NAME.isNullOrEmpty())
                    getAttachment(current_trxid, historyData!!.aTTACHMENT_NAME!!)


        }

        edtBankName.visibility = View.VISIBLE
        edtBankAccountNo.visibility = View.VISIBLE
        rgLang.visibility = View.VISIBLE
        tvLanguage.visibility = View.GONE

        tvNextbtn.setOnClickListener {
            // The bank name and account number are not trimmed, but isNotBlank still rejects
            // whitespace-only text. The account number is sent as typed, spaces included.
            val bankName = edtBankName.text.toString()
            val accNo = edtBankAccountNo.text.toString()
            val reqDate = edtRequestedDate.text.toString().trim()
            val comments = edtComments.text.toString().trim()

            if (reqDate.isNotBlank()) {
                if (bankName.isNotBlank()) {
                    if (accNo.isNotBlank()) {
                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()
                        dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"
                        dataMap["comments"] = comments
                        dataMap["segment1"] = reqDate
                        dataMap["segment2"] = bankFrom.lookupCode!!
                        dataMap["segment3"] = accNo
                        dataMap["segment4"] = langType
                        uiDataMap[0] = IdValueData("Letter Type", childLetterRequestModel!!.name)
                        uiDataMap[1] = IdValueData("Letter Language", if (langType == "AR") "Arabic" else "English")
                        uiDataMap[2] = IdValueData("Requested Date", reqDate)
                        uiDataMap[3] = IdValueData("Bank Name", bankFrom.meaning!!)
                        uiDataMap[4] = IdValueData("Bank Account No", accNo)
                        uiDataMap[5] = IdValueData("Attachment", "$fileName~$filePath")
                        uiDataMap[6] = IdValueData("Comments", comments)
                        doSubmitInApi()
                    } else {
                        showErrorAlert(getString(R.string.please_enter_bank_acc_no))
                        edtBankAccountNo?.requestFocus()
                    }

                } else {
                    showErrorAlert(getString(R.string.please_enter_bank_name))
                    edtBankName?.requestFocus()
                }
            } else {
                showErrorAlert(getString(R.string.please_select_requested_date))
            }
        }
    }

    /**
     * Every setUp method calls this first. On the first call only, it sets the date to today,
     * clears the comments and the attachment, and selects Arabic, which through the rgLang
     * listener sets langType to "AR". Later calls do nothing.
     */
    private fun clearDataOnBaseView() {
        if (isFirstTime) {
            isFirstTime = false
            edtRequestedDate.setText(currentDay)
            edtComments.setText("")
            filePath = ""
            fileName = ""
            fileUri = null
            tvAttachmentName.text = ""
            rgLang.check(R.id.acrb_arab)
        }

    }

    /**
     * Downloads the stored file for trxid. When the file was written, it records the name and
     * cache path and shows the attachment row. With no name passed, the default is the current
     * time in milliseconds followed by ".png".
     */
    private fun getAttachment(trxid: Int, filename: String = Date().time.toString() + ".png") {
        apiService.getAttachment(trxid.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // context is checked because the response can arrive after the fragment has
                // detached, and requireContext would throw then.
                if (response.isSuccessful && response.body() != null && context != null) {
                    val written =
                        commonMethods.writeResponseBodyToDisk(filename, response.body()!!, requireContext())
                    if (written) {
                        // The path is built as the cache directory, a slash and the name.
                        // showFilePreview later opens this path.
                        val filePath = requireContext().cacheDir.absolutePath + "/" + filename
                        Log.e("Error", "FileDownloaded In$filePath")
                        this@LetterRequestMasterFragment.fileName = filename
                        this@LetterRequestMasterFragment.filePath = filePath
                        tvAttachmentName.text = filename
                        llt_attachment.visibility = View.VISIBLE
                    }
                }

            }

            // A failed download is only logged, and the form shows no attachment.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Received an exception", t.message)
            }

        })
    }

    /**
     * Order matters here. Listeners, including the one on rgLang, are set before constructView, so
     * the Arabic check in clearDataOnBaseView and any history language check already update
     * langType. clearViews runs before constructView so each form shows only its own rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBaseControllers()
        tvCancel.setOnClickListener {
            onLeftIconClicked()
        }
        clearViews()
        constructView()
    }

    /**
     * Computed on each read with dateTimeUtility.getDateString, the same format that onDatePicked
     * writes into the date field.
     */
    private val currentDay: String
        get() = dateTimeUtility.getDateString(Calendar.getInstance().time)

    /**
     * Listens for refresh events on the main thread. A doRefresh event drops the history and the
     * transaction id and rebuilds the form, so the next submit creates a new request. An error in
     * the stream resets the same two fields but does not rebuild the form.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshDisposable = RxBus.listen(RxEvent.EventRefresh::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe({ refresh ->
                if (refresh.doRefresh) {
                    current_trxid = -1
                    historyData = null
                    clearPage()
                }
            }) { e ->
                historyData = null
                current_trxid = -1
            }

    }

    /**
     * Sets the title from the letter name and dispatches on ltType. A null ltType goes straight to
     * setUpType2View and leaves the title unset. A non-null value outside TYPE1 to TYPE8 builds no
     * form.
     */
    private fun constructView() {
        if (ltType != null) {
            tvType.text = childLetterRequestModel?.name
            when (ltType) {
                "TYPE8" -> {
                    setUpType8View()
                }
                "TYPE3" -> {
                    setUpType3View()
                }
                "TYPE4" -> {
                    setUpType4View()
                }
                "TYPE5" -> {
                    setUpType5View()
                }
                "TYPE6" -> {
                    setUpType6View()
                }
                "TYPE2" -> {
                    setUpType2View()
                }
                "TYPE7" -> {
                    setupCarImportView()
                }
                "TYPE1" -> {
                    setUpType1View()
                }
            }
        } else {
            setUpType2View()
        }

    }

    /**
     * Routes the date, attachment and picker fields to onClick, guards the manufacturing year,
     * caps comments and keeps langType in step with the radio group.
     */
    private fun setUpBaseControllers() {
        tvDeleteAttachment.setOnClickListener(SetUpBaseControllersClickListener(this))

        edtRequestedDate.setOnClickListener(this)
        tvAddAttachment.setOnClickListener(this)

        edtImportFrom.setOnClickListener(this)
        edtEmbasyName.setOnClickListener(this)
        edtBankName.setOnClickListener(this)

        tvAttachmentName.setOnClickListener(this)
        edtCenterName.setOnClickListener(this)
        edtDestinationCountry.setOnClickListener(this)
        edtProposedIDProfession.setOnClickListener(this)


        // Rejects a year later than the current calendar year as it is typed. For example, typing
        // 9, 99, 999 and then 9999 clears the field at the fourth digit, because 9999 is past the
        // current year.
        edtManufactNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str: String = edtManufactNo.text.toString()
                val etValue: String = str.trim()

                if (etValue.isNotEmpty()) {
                    try {
                        val enteredYear = Integer.parseInt(etValue)
                        val c = Calendar.getInstance()
                        val year = c.get(Calendar.YEAR) //year

                        if (enteredYear > year) {
                            showErrorAlert("Year Shouldn't Exceed Current Year !")
                            // The watcher is removed while clearing, so setText("") does not
                            // re-enter onTextChanged.
                            edtManufactNo.removeTextChangedListener(this)
                            edtManufactNo.setText("")
                            edtManufactNo.addTextChangedListener(this)
                        }
                    } catch (e: Exception) {
                        // Text that does not parse as an Int, such as digits beyond the Int range,
                        // is cleared. This setText does re-run the watcher, which then sees empty
                        // text and stops.
                        edtManufactNo.setText("")
                    }
                }


            }
        })

        val filters2 = arrayOfNulls<InputFilter>(1)
        // Caps comments at 160 characters; every form sends the trimmed text as "comments".
        filters2[0] = InputFilter.LengthFilter(160)

        edtComments.setFilters(filters2)

        rgLang.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) {
                return@OnCheckedChangeListener
            }
            try {
                // Any checked id other than acrb_arab gives "EN".
                langType = if (checkedId == R.id.acrb_arab) "AR" else "EN"
            } catch (e: Throwable) {
                Toast.makeText(activity, "catch", Toast.LENGTH_SHORT).show()
                langType = "AR"
            }
        })

    }

    /**
     * implementation override  mehtods
     */

    override fun onCountryPicked(countryName: String, countryCode: String, popupName: String) {
        // Routes a list pick by the popup title set in onClick. It stores both the display meaning
        // and the code in the matching item and shows the meaning in its field. A title that
        // matches no case is ignored.
        when (popupName) {
            "CHOOSE COUNTRY " -> {
                importCoutryFrom.meaning = countryName
                importCoutryFrom.lookupCode = countryCode
                edtImportFrom.setText(countryName)
            }
            "CHOOSE PROFESSION" -> {
                professionFrom.meaning = countryName
                professionFrom.lookupCode = countryCode
                edtProposedIDProfession.setText(countryName)
            }

            "CHOOSE DESTINATION COUNTRY" -> {
                destCoutryFrom.meaning = countryName
                destCoutryFrom.lookupCode = countryCode
                edtDestinationCountry.setText(countryName)
            }

            "CHOOSE BANK NAME" -> {
                bankFrom.meaning = countryName
                bankFrom.lookupCode = countryCode
                edtBankName.setText(countryName)
            }

            "CHOOSE CENTER" -> {
                centerFrom.meaning = countryName
                centerFrom.lookupCode = countryCode
                edtCenterName.setText(countryName)
            }
            "CHOOSE EMBASSY NAME" -> {
                embassyFrom.meaning = countryName
                embassyFrom.lookupCode = countryCode
                edtEmbasyName.setText(countryName)
            }
        }
    }

    // Hides every child of the root layout except the last one and the attachment and navigation views
    private fun clearViews() {
        for (i in 0 until ll_rootView.childCount - 1) {
            val view = ll_rootView.getChildAt(i)
            // These views stay as they are; every other child before the last one is hidden.
            if (view.id == R.id.vg_attachment || view.id == R.id.tvNextbtn || view.id == R.id.imgBack || view.id == R.id.llt_attachment || view.id == R.id.imgNextbn) {

            } else {
                view.visibility = View.GONE
            }
        }

        // A file picked earlier stays visible after a rebuild. isFirstTime being false means
        // clearDataOnBaseView has already run once and will not clear the file again.
        if (isFirstTime == false && fileUri != null) {
            llt_attachment.visibility = View.VISIBLE
            tvAttachmentName.text = fileName
        }
    }

    /**
     * Returns at once when commonMethods.isTaped() is true. Otherwise it opens the leave calendar
     * date picker with currentDate as initialEndTime, and the picked date comes back through
     * onDatePicked.
     */
    private fun showCalendarPicker() {
        if (commonMethods.isTaped()) {
            return
        }

        val bundle = Bundle()
        val initialEndRangeTime = dateTimeUtility.getDateTimeString(currentDate)
        bundle.putString("initialEndTime", initialEndRangeTime)
        fragmentManager?.let {
            commonMethods.showLeaveCalendarDatePicker(it, bundle, this)
        }

    }


    /**
     * Required by CalendarPickerListener. This screen acts only on onDatePicked.
     */
    override fun onCalendarDismissed() {

    }

    /**
     * Single-date picks are ignored; the requested date is set only through onDatePicked.
     */
    override fun onSingleDatePicked(selectedDate: Date) {

    }

    /**
     * Range checks do not apply to the single requested date, so this does nothing.
     */
    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {

    }

    /**
     * The guard reads the fields, not the parameters. onClick passes those same fields, so a
     * preview opens only when both are non-empty.
     */
    private fun showFilePreview(name: String, path: String) {

        if (fileName.length != 0 && filePath.length != 0) {
            val bundle = Bundle()
            bundle.putString("FileName", name)
            bundle.putString("FilePath", path)
            commonMethods.showFilePreview(fragmentManager, bundle)
        }


    }

    /**
     * Runs on every return to the screen. The label depends on current_trxid, so after a refresh
     * the update label stays until the view is recreated. The subtitle shows the master letter
     * name only when ltType is known.
     */
    override fun onResume() {
        super.onResume()
        if (current_trxid != -1) {
            tvNextbtn.text = getString(R.string.update)
        }

        // -1 is passed to homeActivityListener.setRightIcon every time this screen resumes.
        homeActivityListener.setRightIcon(-1)
        homeActivityListener.setTitle(getString(R.string.letter_request).toUpperCase())
        if (ltType != null)
            homeActivityListener.setSubTitle("( " + masterLetterRequestModel?.name + " )")

    }

    /**
     * Nothing to reset here; the title and description keep their last values.
     */
    override fun attachmentDialogDismissed() {
    }


    /**
     * Pairs a file name and path with an optional content Uri, the same three values this fragment
     * keeps for its current attachment.
     */
    data class FileDetails(var fileName: String, var filePath: String, var fileUri: Uri? = null) {

    }
}
