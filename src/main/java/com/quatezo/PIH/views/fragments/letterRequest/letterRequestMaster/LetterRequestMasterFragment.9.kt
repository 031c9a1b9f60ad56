package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment
import kotlinx.android.synthetic.main.fragment_letter_request_master.*
import java.util.Calendar
import java.util.Date

class LetterRequestMasterFragment : BaseFragment(), CalendarPickerListener,
        View.OnClickListener, CountryPickerDialog.CountryPickerListener,
        AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    var fileUri: Uri? = null
    private var ltType: String? = null
    private var isFromScreen: String = ""
    private var langType = "AR"
    var fileName: String = ""
    var filePath: String = ""
    private var masterLetterRequestModel: LetterRequestModel? = null
    /**
     * -1 means no existing transaction; any other value makes onResume label the button as update.
     */
    private var current_trxid = -1
    private var isFirstTime = true
    private val embassyFrom: Item = Item("", "")
    private val importCoutryFrom: Item = Item("", "")
    private val centerFrom: Item = Item("", "")
    private val bankFrom: Item = Item("", "")
    private val professionFrom: Item = Item("", "")
    private val destCoutryFrom: Item = Item("", "")

    private var currentDate: Date? = null


    private fun setUpBaseControllers() {
        tvDeleteAttachment.setOnClickListener {
            // Clearing fileUri keeps clearViews from showing the attachment row again.
            fileUri = null
            fileName = ""
            filePath = ""
            llt_attachment.visibility = View.GONE
        }

        edtRequestedDate.setOnClickListener(this)
        tvAddAttachment.setOnClickListener(this)

        edtImportFrom.setOnClickListener(this)
        edtEmbasyName.setOnClickListener(this)
        edtBankName.setOnClickListener(this)

        tvAttachmentName.setOnClickListener(this)
        edtCenterName.setOnClickListener(this)
        edtDestinationCountry.setOnClickListener(this)
        edtProposedIDProfession.setOnClickListener(this)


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
                        // A non-numeric or out-of-range Int value throws NumberFormatException;
                        // the catch below clears the field.
                        val enteredYear = Integer.parseInt(etValue)
                        val c = Calendar.getInstance()
                        val year = c.get(Calendar.YEAR) //year

                        // Only years after the current calendar year are rejected; the current
                        // year itself passes.
                        if (enteredYear > year) {
                            showErrorAlert("Year Shouldn't Exceed Current Year !")
                            // Detach the watcher while clearing, or setText("") would re-enter
                            // onTextChanged from inside this callback.
                            edtManufactNo.removeTextChangedListener(this)
                            edtManufactNo.setText("")
                            edtManufactNo.addTextChangedListener(this)
                        }
                    } catch (e: Exception) {
                        // No detach is needed here: the re-entrant call sees empty text and skips
                        // the isNotEmpty branch.
                        edtManufactNo.setText("")
                    }
                }


            }
        })

        // Comments are capped at 160 characters.
        val filters2 = arrayOfNulls<InputFilter>(1)
        filters2[0] = InputFilter.LengthFilter(160)

        edtComments.setFilters(filters2)

        rgLang.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == -1) {
                return@OnCheckedChangeListener
            }
            try {
                // Any checked id other than acrb_arab selects "EN".
                langType = if (checkedId == R.id.acrb_arab) "AR" else "EN"
            } catch (e: Throwable) {
                Toast.makeText(activity, "catch", Toast.LENGTH_SHORT).show();
                langType = "AR"
            }
        })

    }

    /**
     * implementation override  mehtods
     */

    override fun onCountryPicked(countryName: String, countryCode: String, popupName: String) {
        // popupName must match these strings exactly, including the trailing space in "CHOOSE
        // COUNTRY "; unmatched names change nothing.
        when (popupName) {
            "CHOOSE COUNTRY " -> {
                // The Items are vals, so the selection is written into the same objects in place;
                // countryName and countryCode carry the picked meaning and lookup code for every
                // list.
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
            if (view.id == R.id.vg_attachment || view.id == R.id.tvNextbtn || view.id == R.id.imgBack || view.id == R.id.llt_attachment || view.id == R.id.imgNextbn) {

            } else {
                view.visibility = View.GONE
            }
        }

        // The attachment row comes back only after the first pass, and only while a file is still
        // held.
        if (isFirstTime == false && fileUri != null) {
            llt_attachment.visibility = View.VISIBLE
            val txtAttachName = tvAttachmentName
            txtAttachName.text = fileName
        }
    }

    private fun showCalendarPicker() {
        if (commonMethods.isTaped()) {
            return
        }

        val bundle = Bundle()
        // currentDate must be set before this is called; the !! throws if it is null.
        val initialEndRangeTime = dateTimeUtility.getDateTimeString(currentDate!!)
        bundle.putString("initialEndTime", initialEndRangeTime)
        // When fragmentManager is null, no picker is shown.
        fragmentManager?.let {
            commonMethods.showLeaveCalendarDatePicker(it, bundle, this)
        }

    }


    override fun onCalendarDismissed() {

    }

    override fun onSingleDatePicked(selectedDate: Date) {

    }

    override fun isFromDateRangeExceeds(fromDate: Date, inputTag: String) {

    }

    private fun showFilePreview(name: String, path: String) {

        // This checks the stored fileName and filePath, not the name and path arguments; both
        // fields must be non-empty.
        if (fileName.length != 0 && filePath.length != 0) {
            val bundle = Bundle()
            bundle.putString("FileName", name)
            bundle.putString("FilePath", path)
            commonMethods.showFilePreview(fragmentManager, bundle)
        }


    }

    override fun onResume() {
        super.onResume()
        if (current_trxid != -1) {
            tvNextbtn.text = getString(R.string.update)
        }

        homeActivityListener.setRightIcon(-1)
        homeActivityListener.setTitle(getString(R.string.letter_request).toUpperCase())
        // The subtitle is set only once ltType is non-null.
        if (ltType != null)
            homeActivityListener.setSubTitle("( " + masterLetterRequestModel?.name + " )")

    }

    override fun attachmentDialogDismissed() {
    }


    data class FileDetails(var fileName: String, var filePath: String, var fileUri: Uri? = null) {

    }


}
