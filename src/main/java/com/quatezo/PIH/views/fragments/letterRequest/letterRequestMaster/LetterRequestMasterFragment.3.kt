package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.os.Handler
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
import com.quatezo.PIH.views.Base.BaseFragment

public class LetterRequestMasterFragment : BaseFragment(), CountryPickerDialog.CountryPickerListener,
    View.OnClickListener , CalendarPickerListener, AttachmentPickerDialog.AttachmentDetailsListener,
    OnContentSelectedListener{


    private var childLetterRequestModel : LetterRequestModel? = null

    private var historyData : LetterHistoryDetail? = null

    private var langType: String = "AR"

    private var letterRequestAPIName : HashMap<String, String> = HashMap()

    var fileName = ""
    var filePath = ""

    private var current_trxid = -1

    val dataMap = HashMap<String, String>()
    val uiDataMap = HashMap<Int, IdValueData>()


    private var selectedUserId: Int? = -1

    var embassyFrom = Item("", "")
    var destCoutryFrom = Item("", "")

    private fun setUpType3View() {
        clearDataOnBaseView()
        view!!.findViewById<RadioGroup>(R.id.rgLang).visibility = View.VISIBLE
        view!!.findViewById<AppCompatTextView>(R.id.tvLanguage).visibility = View.GONE

        if (historyData != null) {
            // SEGMENT2 holds the letter language. Any value other than "AR" selects English.
            if(historyData!!.getSEGMENT2()=="AR")
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_arab)
            else
                view!!.findViewById<RadioGroup>(R.id.rgLang).check(R.id.acrb_english)

            view!!.findViewById<AppCompatEditText>(R.id.edtComments).setText(historyData!!.getCOMMENTS())


            if (historyData != null && historyData!!.getATTACHMENT_NAME() != null) {
                if (!historyData!!.getATTACHMENT_NAME().isNullOrBlank() || !historyData!!.getATTACHMENT_NAME().isNullOrEmpty()) {
                    getAttachment(current_trxid, historyData!!.getATTACHMENT_NAME()!!)
                }
            }

            val tvReqDate: AppCompatEditText? =view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate)
            // SEGMENT1 is the requested date. A null value is formatted as the text "null".
            tvReqDate?.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone("${historyData?.getSEGMENT1()}"))

            // Filled in after a delay so the history values are not wiped by the clearing below
            Handler().postDelayed({

                val edtPurpose = view!!.findViewById<AppCompatEditText>(R.id.edtPurpose)
                edtPurpose?.setText(historyData?.getSEGMENT3())

                view!!.findViewById<AppCompatEditText>(R.id.edtEmbasyName)?.setText(historyData?.getSegment4Meaning())

                // The embassy field shows the meaning, but segment4 is submitted from this lookup
                // code, so both must be set together.
                embassyFrom.setMeaning(historyData?.getSegment4Meaning())
                embassyFrom.setLookupCode(historyData?.getSEGMENT4())

                view!!.findViewById<AppCompatEditText>(R.id.edtDestinationCountry)?.setText(historyData?.getSegment5Meaning())

                destCoutryFrom.setMeaning(historyData?.getSegment5Meaning())
                destCoutryFrom.setLookupCode(historyData?.getSEGMENT5())

            }, 1000)
        }

        // These clears run immediately, before the delayed history fill, so history values for
        // purpose, embassy and destination show only after 1000 ms. The delayed block dereferences
        // view!!, which throws if the view is gone by then.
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

                // Checks run in this order and only the first failure is shown. Only date and
                // purpose get focus.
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

                    // selectedUserId defaults to -1, so "-1" is sent unless it was changed. A null
                    // id is sent as "null".
                    dataMap["personid"] = "${selectedUserId}"
                    dataMap["creatorid"] = sessionManager.getPersonID()
                    // letterRequestAPIName must hold an entry for the selected letter id, or this
                    // line throws.
                    dataMap["lettername"] = letterRequestAPIName.get(childLetterRequestModel?.getId())!!
                    dataMap["action"] = "SUBMIT"
                    dataMap["comments"] = comments.trim()
                    dataMap["segment1"] = requestedate
                    dataMap["segment2"] = langType
                    dataMap["segment3"] = purpose
                    // Validation checks the text fields, but the submitted codes come from
                    // embassyFrom and destCoutryFrom. A missing lookup code is sent as an empty
                    // string.
                    dataMap["segment4"] = embassyFrom.getLookupCode() ?: ""
                    dataMap["segment5"] = destCoutryFrom.getLookupCode() ?: ""

                    // Keys 0 to 7 fix the display order of the summary rows.
                    uiDataMap[0] = IdValueData("Letter Type", childLetterRequestModel!!.getName())
                    uiDataMap[1] = IdValueData("Letter Language", if(langType=="AR") "Arabic" else "English")
                    uiDataMap[2] = IdValueData("Requested Date", "$requestedate")
                    uiDataMap[3] = IdValueData("Purpose", "${purpose}")
                    // A null meaning throws here even when the text field passed validation.
                    uiDataMap[4] = IdValueData("Embassy Name", "${embassyFrom.getMeaning()!!}")
                    uiDataMap[5] = IdValueData("Destination Country Name", "${destCoutryFrom.getMeaning()!!}")
                    // The attachment is packed as "name~path". With nothing attached the value is
                    // just "~".
                    uiDataMap[6] = IdValueData("Attachment", "${fileName}~${filePath}")
                    uiDataMap[7] = IdValueData("Comments", "${comments.trim()}")

                    doSubmitInApi()
                }
            }
        })
    }
}
