package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.RadioGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment

class LetterRequestMasterFragment : BaseFragment(), CalendarPickerListener,
    CountryPickerDialog.CountryPickerListener, AttachmentPickerDialog.AttachmentDetailsListener,
    OnContentSelectedListener, View.OnClickListener {

    private var childLetterRequestModel: LetterRequestModel? = null
    private val dataMap = HashMap<String, String>()
    private var historyData: LetterHistoryDetail? = null
    private var current_trxid: Int = -1
    private var letterRequestAPIName = HashMap<String, String>()
    var fileName = ""
    var filePath = ""
    private val uiDataMap = HashMap<Int, IdValueData>()
    private var selectedUserId: Int? = -1

    private var bankFrom = Item("", "")

    private var langType = "AR"

    // Builds the type-6 request view: fills the inputs from the saved history,
    // shows the bank fields, and validates and submits the form on the next button.
    private fun setUpType6View(){
        // Clearing the fields first stops a reused view from keeping an earlier request's values
        // when there is no history.
        clearDataOnBaseView()
        requireView().findViewById<AppCompatEditText>(R.id.edtBankName).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtObAcNo).setText("")
        requireView().findViewById<AppCompatEditText>(R.id.edtNbAcNo).setText("")

        // A null history means a new request, so the inputs stay empty.
        historyData?.let {
            // This throws if the history has no SEGMENT1.
            requireView().findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(getDateTimeUtility().toLocalDateStringWithoutTimeZone(it.getSEGMENT1()!!))

            requireView().findViewById<AppCompatEditText>(R.id.edtNbAcNo).apply {
                setText(it.getSEGMENT5())
            }

            requireView().findViewById<AppCompatEditText>(R.id.edtObAcNo).apply {
                setText(it.getSEGMENT3())
            }

            // The field shows the bank's meaning, but the lookup code stored here is what gets
            // submitted as segment4. Typing a different bank name does not change that code.
            requireView().findViewById<AppCompatEditText>(R.id.edtBankName).apply {
                setText(it.getSegment4Meaning())
                bankFrom.setMeaning(it.getSegment4Meaning())
                bankFrom.setLookupCode(it.getSEGMENT4())

            }

            // Any value other than "AR", including null, selects English.
            if(it.getSEGMENT6() == "AR") {
                requireView().findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
            } else {
                requireView().findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)
            }

            requireView().findViewById<AppCompatEditText>(R.id.edtComments)
                    .setText(it.getCOMMENTS())

            // The attachment is fetched for current_trxid only when the history has an attachment
            // name.
            it.getATTACHMENT_NAME()?.let { fName ->
                if (!fName.isBlank() || !fName.isEmpty()) {
                    getAttachment(
                            current_trxid,
                            fName
                    )
                }
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.edtBankName).visibility =
                View.VISIBLE
        requireView().findViewById<AppCompatEditText>(R.id.edtObAcNo).visibility =
                View.VISIBLE
        requireView().findViewById<AppCompatEditText>(R.id.edtNbAcNo).visibility =
                View.VISIBLE
        // The radio group replaces the tvLanguage label for this request type.
        requireView().findViewById<RadioGroup>(R.id.rgLang).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvLanguage).visibility =
                View.GONE

        // The values are read when the button is clicked, so edits made after setup are used.
        requireView().findViewById<AppCompatTextView>(R.id.tvNextbtn)
                .setOnClickListener {
                    val requestedDate =
                            requireView().findViewById<AppCompatEditText>(R.id.edtRequestedDate).text.toString()
                                    .trim()
                    val comments =
                            requireView().findViewById<AppCompatEditText>(R.id.edtComments).text.toString()
                                    .trim()

                    val bankName =
                            requireView().findViewById<AppCompatEditText>(R.id.edtBankName).text.toString()
                                    .trim()

                    val oBAcNo =
                            requireView().findViewById<AppCompatEditText>(R.id.edtObAcNo).text.toString()
                                    .trim()

                    val nBAcNo =
                            requireView().findViewById<AppCompatEditText>(R.id.edtNbAcNo).text.toString()
                                    .trim()


                    // Checks run in order and only the first failing field is reported. The two
                    // account-number fields also take focus.
                    if (requestedDate.isBlank()) {
                        showErrorAlert(getString(R.string.please_select_requested_date))
                    } else if (bankName.isBlank()) {
                        showErrorAlert(getString(R.string.please_choose_bank_name))
                    } else if (oBAcNo.isBlank()) {
                        showErrorAlert(getString(R.string.please_enter_Obank_acc_no))
                        requireView().findViewById<AppCompatEditText>(R.id.edtObAcNo)?.requestFocus()
                    } else if (nBAcNo.isBlank()) {
                        showErrorAlert(getString(R.string.please_enter_Nbank_acc_no))
                        requireView().findViewById<AppCompatEditText>(R.id.edtNbAcNo)?.requestFocus()
                    } else {
                        // A null selectedUserId would be sent as the text "null". The default -1
                        // is sent as "-1".
                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = getSessionManager().getPersonID()
                        // This throws if the model id has no entry in letterRequestAPIName.
                        dataMap["lettername"] =
                                letterRequestAPIName[childLetterRequestModel!!.getId()]!!
                        dataMap["action"] = "SUBMIT"
                        dataMap["comments"] = comments
                        dataMap["segment1"] = requestedDate
                        dataMap["segment3"] = oBAcNo
                        // This sends the bank lookup code, not the text in edtBankName. The !!
                        // throws if no code was set.
                        dataMap["segment4"] = getBankFrom().getLookupCode()!!
                        dataMap["segment5"] = nBAcNo
                        // langType also chooses the language label shown at key 1.
                        dataMap["segment6"] = langType

                        // Keys 0 to 7 are overwritten on each submit, so repeated clicks replace
                        // the entries rather than adding more.
                        uiDataMap[0] =
                                IdValueData("Letter Type", childLetterRequestModel!!.getName())
                        uiDataMap[1] =
                                IdValueData("Letter Language", if (langType == "AR") "Arabic" else "English")
                        uiDataMap[2] =
                                IdValueData("Requested Date", requestedDate)
                        uiDataMap[3] =
                                IdValueData("Bank Name", getBankFrom().getMeaning()!!)
                        uiDataMap[4] =
                                IdValueData("Old Bank No", oBAcNo)
                        uiDataMap[5] =
                                IdValueData("New Bank No", nBAcNo)
                        // Name and path are joined with "~". With no attachment the value is just
                        // "~".
                        uiDataMap[6] =
                                IdValueData("Attachment", "$fileName~$filePath")
                        uiDataMap[7] =
                                IdValueData("Comments", comments)

                        doSubmitInApi()
                    }
                }
    }
}
