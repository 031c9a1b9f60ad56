package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.net.Uri
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.RadioGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment
import java.util.HashMap

class LetterRequestMasterFragment : BaseFragment(),
    CountryPickerDialog.CountryPickerListener,
    View.OnClickListener, CalendarPickerListener, AttachmentPickerDialog.AttachmentDetailsListener,
    OnContentSelectedListener {
    private var childLetterRequestModel: LetterRequestModel? = null
    var fileUri: Uri? = null
    private var historyData: LetterHistoryDetail? = null
    private lateinit var lastTransaction: Transaction
    private var langType: String = "AR"
    private var letterRequestAPIName: HashMap<String, String> = HashMap()
    var fileName: String = ""
    var filePath: String = ""
    /**
     * -1 marks a new request. Any other value is the transaction being edited, and doSubmitInApi
     * then sends an update for it.
     */
    private var current_trxid = -1
    // Request parameters sent to the API
    val dataMap = HashMap<String, String>()
    // Summary rows shown on the submit page, keyed by display order
    val uiDataMap = HashMap<Int, IdValueData>()

    private var selectedUserId: Int? = -1
/**
 * Clears the screen, shows the language choice for an Experience Letter, fills the fields from
 * historyData when editing, and wires the Next button.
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
        // SEGMENT2 holds the language code. Only "AR" selects Arabic; any other value selects
        // English.
        if (historyData!!.SEGMENT2 == "AR")
            view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
        else
            view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)
        view!!.findViewById<AppCompatEditText>(R.id.edtComments).setText(
            historyData!!.COMMENTS
        )
        // SEGMENT1 holds the requested date. When historyData is set, a null SEGMENT1 throws here.
        view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(
            getDateTimeUtility().toLocalDateStringWithoutTimeZone(
                historyData!!.SEGMENT1!!
            )
        )
        // The stored attachment is fetched only when a non-blank name exists.
        if (historyData != null && historyData!!.ATTACHMENT_NAME != null &&
            (!(historyData!!.ATTACHMENT_NAME.isNullOrBlank()) || !(historyData!!.ATTACHMENT_NAME.isNullOrEmpty()))
        ) {
            getAttachment(current_trxid, historyData!!.ATTACHMENT_NAME!!)
        }

    }

    view!!.findViewById<AppCompatTextView>(R.id.tvNextbtn)
        .setOnClickListener(View.OnClickListener {
                val the_RequestedDate =
                    view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).text.toString()
                        .trim()
                val comments =
                    view!!.findViewById<AppCompatEditText>(R.id.edtComments).text.toString()
                        .trim()
                // Only the requested date is required. Comments and attachment may be empty.
                if (the_RequestedDate.isNotBlank()) {
                    dataMap["personid"] = selectedUserId.toString()
                    dataMap["creatorid"] = sessionManager.getPersonID()
                    // letterRequestAPIName must map the selected model id, or this line throws
                    // NullPointerException.
                    dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                    dataMap["action"] = "SUBMIT"
                    dataMap["comments"] = comments
                    dataMap["segment1"] = the_RequestedDate
                    // langType starts as "AR", so Arabic is sent unless the choice changes it.
                    dataMap["segment2"] = langType

                    // Keys 0 to 4 set the row order on the submit page.
                    uiDataMap[0] =
                        IdValueData("Letter Type", childLetterRequestModel!!.name)
                    uiDataMap[1] = IdValueData(
                        "Letter Language",
                        if (langType == "AR") "Arabic" else "English"
                    )
                    uiDataMap[2] =
                        IdValueData("Requested Date", the_RequestedDate)
                    // Name and path are joined by "~". With no attachment the value is just "~".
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
     * Every response path calls hideProgress to balance the showProgress here.
     */
    private fun doSubmitInApi() {
        showProgress()


        // A new request is posted. Otherwise the same dataMap is sent as an update for
        // current_trxid.
        if (current_trxid == -1) {
            apiService.postLetterRequest(dataMap)
                .enqueue(
                    RequestCallback(
                        this,
                        object : ServiceListener {
                            override fun onSuccess(jsonResp: JsonResp, data: String) {
                                hideProgress()

                                if (jsonResp.responseCode == 200) {
                                    // lastTransaction is lateinit, so reading it before a
                                    // successful response throws.
                                    lastTransaction = gson.fromJson(
                                        jsonResp.strResponse,
                                        Transaction::class.java
                                    )
                                    // An upload needs all three values set, and it uses the trxid
                                    // returned by the server. If trxid is null, neither the upload
                                    // nor the move to the submit page happens.
                                    if (fileName.isNotEmpty() && filePath.isNotEmpty() && fileUri != null) {
                                        lastTransaction.trxid?.let { uploadDocument(it, filePath, fileName) }

                                    } else {
                                        moveNextToSubmitPage(lastTransaction.trxid)
                                    }
                                } else {
                                    // A non-200 code is shown to the user as the bare number.
                                    showErrorAlert(jsonResp.responseCode.toString())
                                }
                            }

                            override fun onFailure(jsonResp: JsonResp, data: String) {
                                hideProgress()
                                showErrorAlert(jsonResp.responseCode.toString())
                            }
                        })
                )
        } else {
            // This replaces the "SUBMIT" action set by the Next button. dataMap is a field, so
            // these keys stay for later calls.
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
                                    showErrorAlert(jsonResp.responseCode.toString())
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
}
