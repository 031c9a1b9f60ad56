package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.os.Handler
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.view.View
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

class LetterRequestMasterFragment : BaseFragment(), CountryPickerDialog.CountryPickerListener, View.OnClickListener,
        CalendarPickerListener, AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {
    private var childLetterRequestModel: LetterRequestModel? = null
    private var current_trxid = -1
    private var selectedUserId: Int? = -1
    var importCoutryFrom = Item("", "")
    private var historyData: LetterHistoryDetail? = null
    private var langType = "AR"
    private var letterRequestAPIName = HashMap<String, String>()

    val dataMap = HashMap<String, String>()
    val uiDataMap = HashMap<Int, IdValueData>()
    var fileName = ""
    var filePath = ""

    // Shows the car import form, fills it from the saved history if any, and validates and submits it on next.
    private fun setupCarImportView() {

        clearDataOnBaseView()

        edtVehicleModel.visibility = View.VISIBLE
        edtColor.visibility = View.VISIBLE
        edtMadeIn.visibility = View.VISIBLE
        edtCarType.visibility = View.VISIBLE
        edtEngineNo.visibility = View.VISIBLE
        edtChasisNo.visibility = View.VISIBLE
        edtManufactNo.visibility = View.VISIBLE
        edtImportFrom.visibility = View.VISIBLE



        // Blanks the car fields so that a form without history starts empty.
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
            edtRequestedDate?.setText(dateTimeUtility.toLocalDateStringWithoutTimeZone(historyData?.SEGMENT1 ?: ""))

            // Fill the fields from the saved request after a short delay
            Handler().postDelayed({
                edtVehicleModel?.setText(historyData?.SEGMENT2)
                edtColor?.setText(historyData?.SEGMENT3)
                edtMadeIn?.setText(historyData?.SEGMENT4)
                edtCarType?.setText(historyData?.SEGMENT5)
                edtEngineNo?.setText(historyData?.SEGMENT6)
                edtChasisNo?.setText(historyData?.SEGMENT7)
                edtManufactNo?.setText(historyData?.SEGMENT8)
                edtImportFrom?.setText(historyData?.segment9Meaning)
                // The field shows the country meaning, but submit sends lookupCode as segment9, so
                // both must be restored together.
                importCoutryFrom.meaning = historyData?.segment9Meaning
                importCoutryFrom.lookupCode = historyData?.SEGMENT9
                edtComments?.setText(historyData!!.COMMENTS)
            }, 1000)

            if(!(historyData?.ATTACHMENT_NAME.isNullOrEmpty()))
            {
                // The saved attachment is fetched only when the history names one.
                getAttachment(current_trxid, historyData?.ATTACHMENT_NAME!!)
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

            // Checks run in screen order, and the first blank field stops the submit. No focus is
            // moved for the requested date or import-from fields.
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
                showErrorAlert(getString(R.string.please_enter_manufact_yr))
                edtManufactNo?.requestFocus()
                return@setOnClickListener
            }
            if(importFrom.isBlank()) {
                showErrorAlert(getString(R.string.please_choose_import_from))
                return@setOnClickListener
            }

            // dataMap and uiDataMap are fields, so each submit overwrites the same keys and adds
            // no new entries.
            dataMap["personid"] = selectedUserId.toString()
            dataMap["creatorid"] = sessionManager.getPersonID()
            // Needs childLetterRequestModel set and its id present in letterRequestAPIName, or the
            // double-bang throws.
            dataMap["lettername"] = letterRequestAPIName[childLetterRequestModel!!.id]!!
            dataMap["action"] = "SUBMIT"
            dataMap["comments"] = comments.trim()

            // segment1 to segment9 match the SEGMENT1 to SEGMENT9 fields read back from history,
            // so a saved request refills the same inputs.
            dataMap["segment1"] =  requestedDate
            dataMap["segment2"] =  vehicleModel
            dataMap["segment3"] =  color
            dataMap["segment4"] =  madeIn
            dataMap["segment5"] =  carType
            dataMap["segment6"] =  engineNo
            dataMap["segment7"] =  chassisNo
            dataMap["segment8"] =  manufactNo
            // This sends the picked code from importCoutryFrom, not the text in edtImportFrom. A
            // history fill or a picker choice must set it before submit.
            dataMap["segment9"] =  importCoutryFrom.lookupCode!!
            // segment10 carries the letter language code as held in langType.
            dataMap["segment10"] =  langType

            uiDataMap[0] = IdValueData("Letter Type", childLetterRequestModel!!.name)
            // Any langType other than "AR" shows as English.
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
            // Joins name and path with a tilde, for example "a.pdf~/files/a.pdf". With nothing
            // attached it is just "~".
            var fileDetails = "$fileName"+"~"+"$filePath"
            uiDataMap[11] = IdValueData("Attachment",  fileDetails)
            uiDataMap[12] = IdValueData("Comments",  comments.trim())

            // Called only after every check has passed and both maps are filled.
            doSubmitInApi()

        }
    }

}
