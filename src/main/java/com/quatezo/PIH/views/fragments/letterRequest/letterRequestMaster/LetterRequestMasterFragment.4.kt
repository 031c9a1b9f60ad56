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

class LetterRequestMasterFragment : BaseFragment(), View.OnClickListener,
    CountryPickerDialog.CountryPickerListener, CalendarPickerListener,
    AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    private val letterRequestAPIName = HashMap<String, String>()

    private var langType = "AR"

    private var selectedUserId: Int? = -1

    var fileName = ""

    var filePath = ""

    private var current_trxid = -1

    val dataMap = HashMap<String, String>()

    val uiDataMap = HashMap<Int, IdValueData>()

    private var childLetterRequestModel: LetterRequestModel? = null

    private var historyData: LetterHistoryDetail? = null

    var bankFrom: Item = Item("", "")

    var professionFrom: Item = Item("", "")


    private fun setUpType4View() {
        requireView().let {
            // Runs before the history prefill below, so anything it resets is filled again
            // afterwards.
            clearDataOnBaseView()


            it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession)
                .setText("")



            historyData?.let { data ->
                it.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(getDateTimeUtility().toLocalDateStringWithoutTimeZone(data.SEGMENT1!!))
                it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession).apply {
                    setText(historyData?.segment2Meaning)
                    // Filling professionFrom as well as the text lets a resubmitted request pass
                    // the lookupCode checks without a new pick.
                    professionFrom.meaning = historyData?.segment2Meaning
                    professionFrom.lookupCode = historyData?.SEGMENT2
                }
                it.findViewById<AppCompatEditText>(R.id.edtComments).setText(historyData?.COMMENTS)


                // Fetch the attachment saved with the earlier request
                data.apply {
                    if (data != null && data.ATTACHMENT_NAME != null) {
                        // This local filePath shadows the property only inside this block.
                        val filePath = data.ATTACHMENT_NAME
                        if (!filePath.isNullOrBlank())
                        {
                            // Uses current_trxid as it stands, which is -1 unless it was set
                            // elsewhere.
                            getAttachment(current_trxid, data.ATTACHMENT_NAME)
                        } else {
                            if (!filePath.isNullOrEmpty()) {
                                getAttachment(current_trxid, data.ATTACHMENT_NAME)
                            }
                        }

                    }
                }


            }

            it.findViewById<AppCompatEditText>(R.id.edtProposedIDProfession).visibility =
                View.VISIBLE


            it.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

                val requestedDate = requireView().findViewById<AppCompatEditText>(
                    R.id.edtRequestedDate
                ).text.toString().trim()

                // Read from the profession field. Only its blankness is checked here; the
                // submitted code and label come from professionFrom.
                val bankName: String = requireView().findViewById<AppCompatEditText>(
                    R.id.edtProposedIDProfession
                ).text.toString().trim()

                val comment: String = requireView().findViewById<AppCompatEditText>(
                    R.id.edtComments
                ).text.toString().trim()




                // The final else pairs with this outer if, so a blank date is reported first and
                // the profession check only runs once a date is present.
                if (!requestedDate.isNullOrBlank())
                    if (!bankName.isNullOrBlank()) {



                        // The default selectedUserId gives "-1", and a null one gives "null".
                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()


                        // letterRequestAPIName must hold an entry for the selected letter's id, or
                        // !! throws.
                        dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"


                        dataMap["comments"] = comment
                        dataMap["segment1"] = requestedDate
                        // professionFrom.lookupCode must already be set, either by the history
                        // prefill or by a pick, or !! throws.
                        dataMap["segment2"] = professionFrom.lookupCode!!
                        dataMap["segment3"] = langType
                        // The numbered keys are overwritten on every tap. Type 4 fills 0 to 5 and
                        // type 5 fills 0 to 6.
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
                        // This reads the fileName and filePath properties, not the earlier local
                        // filePath. File name and path are joined with a tilde, e.g.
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


    private fun setUpType5View() {
        requireView().let {
            clearDataOnBaseView()


            it.findViewById<AppCompatEditText>(R.id.edtBankName)
                .setText("")

            // Safe call: this is a no-op if the layout has no such view.
            it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.setText("")



            historyData?.let { data ->
                it.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
                    .setText(getDateTimeUtility().toLocalDateStringWithoutTimeZone(data.SEGMENT1!!))
                it.findViewById<AppCompatEditText>(R.id.edtBankName).apply {
                    setText(historyData?.segment3Meaning)
                    // Filling bankFrom as well as the text lets a resubmitted request pass the
                    // lookupCode checks without a new pick.
                    bankFrom.meaning = historyData?.segment3Meaning
                    bankFrom.lookupCode = historyData?.SEGMENT3
                }
                it.findViewById<AppCompatEditText>(R.id.edtComments).setText(data.COMMENTS)

                // A missing SEGMENT4 clears the field instead of leaving old text in it.
                it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.setText(historyData?.SEGMENT4?:"")



                // Fetch the attachment saved with the earlier request
                data.apply {
                    if (data != null && data.ATTACHMENT_NAME != null) {
                        val filePath = data.ATTACHMENT_NAME
                        if (!filePath.isNullOrBlank())
                        {
                            getAttachment(current_trxid, data.ATTACHMENT_NAME)
                        } else {
                            if (!filePath.isNullOrEmpty()) {
                                getAttachment(current_trxid, data.ATTACHMENT_NAME)
                            }
                        }

                    }
                }



            }

            it.findViewById<AppCompatEditText>(R.id.edtBankName).visibility =
                View.VISIBLE

            it.findViewById<AppCompatEditText>(R.id.edtOtherAddress)?.visibility =
                View.VISIBLE

            // Type 5 shows the language radio group and hides the language label.
            it.findViewById<RadioGroup>(R.id.rgLang).visibility =
                View.VISIBLE


            it.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility =
                View.GONE


            it.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener {

                val requestedDate = requireView().findViewById<AppCompatEditText>(
                    R.id.edtRequestedDate
                ).text.toString().trim()

                val bankName: String = requireView().findViewById<AppCompatEditText>(
                    R.id.edtBankName
                ).text.toString().trim()

                val comment: String = requireView().findViewById<AppCompatEditText>(
                    R.id.edtComments
                ).text.toString().trim()


                val otherAdress: String = requireView().findViewById<AppCompatEditText>(
                    R.id.edtOtherAddress
                ).text.toString().trim()




                // The final else pairs with this outer if, so a blank date is reported first and
                // the bank check only runs once a date is present.
                if (!requestedDate.isNullOrBlank())
                    if (!bankName.isNullOrBlank()) {

                        dataMap["personid"] = selectedUserId.toString()
                        dataMap["creatorid"] = sessionManager.getPersonID()


                        dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
                        dataMap["action"] = "SUBMIT"


                        dataMap["comments"] = comment
                        dataMap["segment1"] = requestedDate
                        // Type 5 puts the language in segment2 and the bank code in segment3, the
                        // reverse of type 4's profession code in segment2 and language in
                        // segment3.
                        dataMap["segment2"] = langType
                        // bankFrom.lookupCode must already be set, either by the history prefill
                        // or by a pick, or !! throws.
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
}
