package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class LetterRequestMasterFragment : BaseFragment(), CountryPickerDialog.CountryPickerListener, View.OnClickListener, CalendarPickerListener, AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    private var childLetterRequestModel: LetterRequestModel? = null
    private var historyData: LetterHistoryDetail? = null
    private var ltType: String? = null

    private var refreshDisposable: Disposable? = null
    /**
     * Makes clearDataOnBaseView reset the form only on its first call, so later type setups keep
     * what the user typed.
     */
    private var isFirstTime = true
    private var langType = "AR"
    private var letterRequestAPIName: HashMap<String, String> = HashMap()
    var fileName = ""
    var filePath = ""

    var fileUri: Uri? = null
    private var current_trxid = -1
    private val dataMap: HashMap<String, String> = HashMap()
    private val uiDataMap: HashMap<Int, IdValueData> = HashMap()

    private var selectedUserId: Int? = -1
    private var bankFrom: Item = Item("", "")

    private fun setUpType1View() {
        clearDataOnBaseView()

        edtBankName.setText("")
        edtBankAccountNo.setText("")
        if (historyData != null) {

            // When history data is present, SEGMENT1 must be non-null, or this throws before any
            // other field is filled.
            edtRequestedDate.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(historyData!!.SEGMENT1!!))

            edtBankName.setText(historyData?.segment2Meaning)
            bankFrom.meaning = historyData?.segment2Meaning
            bankFrom.lookupCode = historyData?.SEGMENT2
            edtBankAccountNo.setText(historyData!!.SEGMENT3)
            // Only "AR" selects Arabic; any other value, null included, selects English.
            if (historyData!!.SEGMENT4 == "AR") {
                rgLang.check(R.id.acrb_arab)
            } else {
                rgLang.check(R.id.acrb_english)
            }
            edtComments.setText(historyData!!.COMMENTS)
            if (historyData!!.ATTACHMENT_NAME != null)
                if (!historyData!!.ATTACHMENT_NAME.isNullOrBlank() || !historyData!!.ATTACHMENT_NAME.isNullOrEmpty())
                    getAttachment(current_trxid, historyData!!.ATTACHMENT_NAME!!)


        }

        edtBankName.visibility = View.VISIBLE
        edtBankAccountNo.visibility = View.VISIBLE
        rgLang.visibility = View.VISIBLE
        tvLanguage.visibility = View.GONE

        tvNextbtn.setOnClickListener {
            val bankName = edtBankName.text.toString()
            val accNo = edtBankAccountNo.text.toString()
            val reqDate = edtRequestedDate.text.toString().trim()
            val comments = edtComments.text.toString().trim()

            // Checks run date, then bank name, then account number. Only the first missing field
            // is reported and focused.
            if (reqDate.isNotBlank()) {
                if (bankName.isNotBlank()) {
                    if (accNo.isNotBlank()) {
                        // A null selectedUserId is sent as the text "null".
                        getDataMap()["personid"] = selectedUserId.toString()
                        getDataMap()["creatorid"] = sessionManager.getPersonID()
                        // The letter model's id must be a key in letterRequestAPIName, or the
                        // non-null assertion throws on submit.
                        getDataMap()["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        getDataMap()["action"] = "SUBMIT"
                        getDataMap()["comments"] = comments
                        getDataMap()["segment1"] = reqDate
                        // bankFrom.lookupCode is set only from history data here. If it is null at
                        // submit time, this throws.
                        getDataMap()["segment2"] = bankFrom.lookupCode!!
                        getDataMap()["segment3"] = accNo
                        getDataMap()["segment4"] = langType
                        getUiDataMap()[0] = IdValueData("Letter Type", childLetterRequestModel!!.name)
                        getUiDataMap()[1] = IdValueData("Letter Language", if (langType == "AR") "Arabic" else "English")
                        getUiDataMap()[2] = IdValueData("Requested Date", reqDate)
                        getUiDataMap()[3] = IdValueData("Bank Name", bankFrom.meaning!!)
                        getUiDataMap()[4] = IdValueData("Bank Account No", accNo)
                        // The attachment name and path travel as one value joined by '~'.
                        getUiDataMap()[5] = IdValueData("Attachment", "$fileName~$filePath")
                        getUiDataMap()[6] = IdValueData("Comments", comments)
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
            if (current_trxid != -1) {

            }
        }

    }

    /**
     * With no name given, the file is named after the current epoch milliseconds plus ".png", e.g.
     * 1700000000000.png.
     */
    private fun getAttachment(trxid: Int, filename: String = Date().time.toString() + ".png") {
        apiService.getAttachment(trxid.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The response can arrive after the fragment is detached. Checking context first
                // keeps requireContext from throwing.
                if (response.isSuccessful && response.body() != null && context != null) {
                    val written =
                        commonMethods.writeResponseBodyToDisk(filename, response.body()!!, requireContext())
                    if (written) {
                        // This local filePath shadows the field, so the assignments below qualify
                        // the field with this@LetterRequestMasterFragment.
                        val filePath = requireContext().cacheDir.absolutePath + "/" + filename
                        Log.e("Error", "FileDownloaded In$filePath")
                        this@LetterRequestMasterFragment.fileName = filename
                        this@LetterRequestMasterFragment.filePath = "$filePath"
                        tvAttachmentName.text = filename
                        llt_attachment.visibility = View.VISIBLE
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failed download is only logged. The attachment views keep their previous
                // state.
                Log.e("Received an exception", t.message)
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBaseControllers()
        tvCancel.setOnClickListener {
            onLeftIconClicked()
        }
        // Views are cleared before constructView, so each type setup writes into an empty form.
        clearViews()
        constructView()
    }

    private val currentDay: String
        get() = dateTimeUtility.getDateString(Calendar.getInstance().time)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Results are observed on the main thread because clearPage touches views. An error in the
        // stream also drops the history and transaction id.
        refreshDisposable = RxBus.listen(RxEvent.EventRefresh::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe({ refresh ->
                if (refresh.doRefresh) {
                    // -1 marks "no transaction"; getAttachment receives this value when history
                    // data is loaded.
                    current_trxid = -1
                    historyData = null
                    clearPage()
                }
            }) { e ->
                historyData = null
                current_trxid = -1
            }

    }

    private fun constructView() {
        if (ltType != null) {
            tvType.text = childLetterRequestModel?.name
            // An unrecognised ltType leaves the form unconfigured. A null ltType falls back to the
            // TYPE2 layout.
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

}
