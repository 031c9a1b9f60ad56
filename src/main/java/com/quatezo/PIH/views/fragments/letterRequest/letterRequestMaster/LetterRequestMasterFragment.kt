package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.Item
import com.quatezo.PIH.utils.filepicker.Content
import com.quatezo.PIH.utils.filepicker.FileChooser
import com.quatezo.PIH.utils.filepicker.OnContentSelectedListener
import com.quatezo.PIH.views.Base.BaseFragment
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class LetterRequestMasterFragment : BaseFragment(),
                                    CountryPickerDialog.CountryPickerListener, View.OnClickListener, CalendarPickerListener,
                                    AttachmentPickerDialog.AttachmentDetailsListener, OnContentSelectedListener {

    private var childLetterRequestModel: LetterRequestModel? = null

    private var masterLetterRequestModel: LetterRequestModel? = null
    private var historyData: LetterHistoryDetail? = null

    private var refreshDisposable: Disposable? = null

    private var isFirstTime = true


    private var attachmentTitle = ""
    private var attachmentDescription = ""
    private var langType = "AR"
    /**
     * The keys are the display names in childLetterRequestModel.id and must match exactly. A name
     * that is not listed leaves ltType null.
     */
    private var letterRequestType = HashMap<String, String>()
    private var letterRequestAPIName = HashMap<String, String>()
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

    private var ltType: String? = null

    private lateinit var lastTransaction: Transaction

    private lateinit var fileChooser: FileChooser

    var fileName = ""
    var filePath = ""
    var fileUri: Uri? = null
    /**
     * -1 means no history transaction was passed in. It is replaced only when historyData has a
     * TRANSACTIONID.
     */
    private var current_trxid = -1
    val dataMap = HashMap<String, String>()
    val uiDataMap = HashMap<Int, IdValueData>()

    /**
     * One map is shared by every picker button. Each click overwrites "type" and "personid", so
     * the bundle holds whatever the last click set.
     */
    val fetchListDataMap = HashMap<String, String>()
    /**
     * The initial value is -1. onCreate swaps -1, 0 or null for the session person id.
     */
    private var selectedUserId: Int?=-1
    var importCoutryFrom: Item = Item("", "")
    var bankFrom: Item = Item("", "")
    var embassyFrom: Item = Item("", "")
    var centerFrom: Item = Item("", "")
    var destCoutryFrom: Item = Item("", "")
    var professionFrom: Item = Item("", "")
    val attachmentList: MutableList<FileDetails> = mutableListOf()
    /**
     * Taken once when the fragment is constructed, not refreshed later.
     */
    private var currentDate: Date = Calendar.getInstance().time
    /**
     * Assumes a non-null content and an attached view. Shows the chosen file's name and makes the
     * attachment row visible.
     */
    override fun onContentSelected(fileType: Int, content: Content?) {
        val filepath = content!!.path
        this.filePath = filepath
        val name = content.fileName
        this.fileName = name
        fileUri = content.uri
        val nameTv = view!!.findViewById<AppCompatTextView>(R.id.tvAttachmentName)
        nameTv.text = fileName
        val nameTl = view!!.findViewById<LinearLayout>(R.id.llt_attachment)
        nameTl.visibility = View.VISIBLE
    }

    /**
     * Assumes a non-null error. The message is both shown and logged.
     */
    override fun onError(error: Error?) {

        Toast.makeText(activity, error!!.message, Toast.LENGTH_SHORT).show()
        Log.e("Received an exception", error.message)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // fileChooser is only assigned in setTitleAndDesvcription, so this relies on that call
        // having run before any result arrives.
        fileChooser.onActivityResult(requestCode, resultCode, data)
    }

    override fun setTitleAndDesvcription(title: String, desciption: String) {
        this.attachmentTitle = title
        this.attachmentDescription = desciption
        // A new FileChooser is created each time the attachment dialog returns. The title and
        // description are kept so the dialog can be reopened with them filled in.
        this.fileChooser= FileChooser(activity!!,this)
        fileChooser.getFile(this)

    }

    override fun onDatePicked(isFromDate: Boolean, selectedDate: Date, inputTag: String) {
        // Every pick writes the requested-date field, whichever picker raised it and whatever
        // inputTag it carries.
        view!!.findViewById<AppCompatEditText>(R.id.edtRequestedDate).setText(dateTimeUtility.getDateString(selectedDate))
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {

            R.id.btnAddAttachment -> showAddAttachmentPickerDialog()

            R.id.res_btn -> {
                val argumentsMap = Bundle()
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

            R.id.res_btn2 -> {
                val argumentsMap = Bundle()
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
            R.id.btn9 -> {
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
            R.id.res_btn3 -> {
                val argumentsMap = Bundle()
                // Same list type as btn9. Only the popup title differs.
                fetchListDataMap["type"] = "NATIONALITY"
                fetchListDataMap["personid"] = "${selectedUserId}"
                argumentsMap.putSerializable("datMap", fetchListDataMap)
                argumentsMap.putString("PopupName", "CHOOSE COUNTRY ")
                commonMethods.showCountryPicker(
                  fragmentManager!!,
                  argumentsMap,
                  this
                )
            }
            R.id.btn2 -> {
                val argumentsMap = Bundle()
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
            2131362489->{
                showFilePreview(fileName, filePath)
            }

            R.id.res_btn1 -> {
                val argumentsMap = Bundle()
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

    private fun showAddAttachmentPickerDialog() {
        val bundle = Bundle()
        bundle.putString("title", attachmentTitle)
        bundle.putString("description", attachmentDescription)
        // When the fragment has no fragmentManager, the dialog is skipped without notice.
        fragmentManager?.let { commonMethods.showAttachmentPickerDialog(it, bundle, this) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Kept in rootView so the base class can reach the inflated layout.
        rootView = inflater.inflate(R.layout.letter_request_master_fragment, container, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Both CLETTERTYPE and MLETTERTYPE must be present whenever arguments are set: a
            // missing key gives null, and the non-null cast then throws.
            childLetterRequestModel = bundle.getParcelable<Parcelable>("CLETTERTYPE") as LetterRequestModel
            masterLetterRequestModel = bundle.getParcelable<Parcelable>("MLETTERTYPE") as LetterRequestModel
            historyData = bundle.getParcelable("HISTORY_DATA")

            // getInt returns 0 when PersonId is absent, so a missing id falls into the
            // logged-in-user branch below.
            selectedUserId = bundle.getInt("PersonId")
            historyData?.TRANSACTIONID?.let { current_trxid = it.toInt() }

            // No usable person passed in: use the logged-in user
            if (selectedUserId == null || 0 == selectedUserId) {
                this.selectedUserId = sessionManager.getPersonID().toInt()
            } else {
                // -1 is the field's initial sentinel, so it is treated the same as 0 and null.
                if (-1 == selectedUserId) {
                    this.selectedUserId = sessionManager.getPersonID().toInt()

                }
            }
            val lt_id = childLetterRequestModel?.id
            // ltType is null when lt_id is null or not a key in letterRequestType.
            ltType = letterRequestType[lt_id]
        }
    }

}
