/*
 * Loads the profile, passed as JSON, into four form sections. The spinner decides which section is
 * shown and which one Send posts. Title, marital status and country come from server lists shown
 * in a chooser dialog, and the picked code is kept and sent instead of the shown text. Every
 * response lands in onSuccess, which branches on the request code. An accepted section update
 * yields a transaction id, which fetches the approvers and is later sent by Submit. The submit
 * reply closes the activity once acknowledged.
 */
package com.quatezo.PIH.views.activties

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.CountryListAdapter
import com.quatezo.PIH.adapter.CustomDropDownAdapter
import com.quatezo.PIH.adapter.EditApprovalAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.customviews.MaritalStatusDailog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.country.Countries
import com.quatezo.PIH.model.country.Item
import com.quatezo.PIH.model.leave.Transaction
import com.quatezo.PIH.model.letterRequest.LetterRequestSubmit
import com.quatezo.PIH.model.myinformation.ApproversList
import com.quatezo.PIH.model.myinformation.Profile
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.Logger
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.utils.Validator
import kotlinx.android.synthetic.main.activity_edit_profile.*
import okhttp3.ResponseBody
import retrofit2.Call
import javax.inject.Inject

/**
 * Changes to the profile, one section at a time (basic information, address, contact numbers, emergency contact). A change
 * sent becomes a request; its approvers are shown and Submit sends it for approval.
 */
class EditProfileActivity : AppCompatActivity(), ServiceListener, CountryListAdapter.CountryListListener {

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    /**
     * All four maps come from the same injection binding. Each request clears its map before
     * filling it, since the map may still hold another request's keys.
     */
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var hashMapContact: HashMap<String, Any>
    @Inject
    lateinit var hashMapAdress: HashMap<String, Any>
    @Inject
    lateinit var hashMapEmergency: HashMap<String, Any>
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var editProfileDialog: EditProfileDialog
    @Inject
    lateinit var validator: Validator
    @Inject
    lateinit var logger: Logger

    /**
     * Items of the last list fetched for a chooser; onItemChoosed indexes into it.
     */
    private var choices: List<Item> = emptyList()
    private var titleCode = ""
    private var maritalCode = ""
    private var countryCode = ""
    /**
     * Transaction id from the last accepted section update. It stays 0 until one arrives, or when
     * the reply lacks one.
     */
    private var trxId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.appComponent.inject(this)
        setContentView(R.layout.activity_edit_profile)
        // A missing extra parses to null, which falls back to an empty Profile.
        val p = gson.fromJson(intent.getStringExtra("profile"), Profile::class.java) ?: Profile()
        titleCode = p.title ?: ""
        maritalCode = p.maritalstatus ?: ""
        countryCode = p.country ?: ""
        // Each pair sets one field's text. Marital status is shown through
        // commonMethods.getMaritalStatus, while its code stays in maritalCode.
        listOf(edtTitle to titleCode, edtFirstName to p.firstname, edtLastName to p.lastname,
                edtMaritalStatus to commonMethods.getMaritalStatus(maritalCode), edtAddress1 to p.addressLine1,
                edtAddress2 to p.addressLine2, edtCity to p.city, edtPostalCode to p.postalCode, edtCountry to countryCode,
                edtPersonalMobile to p.personalmobile, edtWorkMobile to p.workmobile, edtPersonalMail to p.personalmail,
                edtEmFirstName to p.emergencycontactfirstname, edtEmLastName to p.emergencycontactlastname, edtEmNumber to p.emergencycontact)
                .forEach { (field, value) -> field.setText(value) }
        ivBack.setOnClickListener { finish() }
        rvApprovers.layoutManager = LinearLayoutManager(this)
        // The order of profile_sections must follow the section layouts below and the branches in
        // send, since all three use the same position.
        spEditSection.adapter = CustomDropDownAdapter(this, resources.getStringArray(R.array.profile_sections))
        spEditSection.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: position 2 shows llContact and hides the other three.
                listOf(llBasic, llAddress, llContact, llEmergency).forEachIndexed { i, section ->
                    section.visibility = if (i == position) View.VISIBLE else View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Tapping fetches the list, and onSuccess shows it in a chooser dialog.
        edtTitle.setOnClickListener { apiService.getTitleList().enqueue(RequestCallback(this, RequestCode.REQ_GET_TITLE, this)) }
        edtMaritalStatus.setOnClickListener {
            apiService.getMaritalStatusList().enqueue(RequestCallback(this, RequestCode.REQ_GET_MARITALSTATUS, this))
        }
        edtCountry.setOnClickListener { apiService.getCountiesList().enqueue(RequestCallback(this, RequestCode.REQ_COUNTRY_LISTS, this)) }
        tvSend.setOnClickListener { send() }
        // Submit sends only the trxid of the last accepted update, reusing the map after clearing
        // it.
        tvSubmit.setOnClickListener {
            hashMap.clear()
            hashMap["trxid"] = trxId
            apiService.getSubmitStatus(hashMap).enqueue(RequestCallback(this, RequestCode.REQ_EDIT_SUBMIT, this))
        }
    }

    /**
     * Leading and trailing spaces are dropped before any check or send.
     */
    private fun text(field: EditText) = field.text.toString().trim()

    /** Marks each empty field; true if none is. */
    private fun required(vararg fields: EditText) =
            fields.filter { text(it).isEmpty() }.onEach { it.error = getString(R.string.profile_required) }.isEmpty()

    /**
     * An empty field passes, so optional numbers may be left blank. A non-empty one must match the
     * phone pattern or it gets an error.
     */
    private fun phone(field: EditText) = (text(field).isEmpty() || validator.isValidMobile(text(field)))
            .also { if (!it) field.error = getString(R.string.profile_valid_mobile) }

    /** Sends the shown section if its fields pass their checks. */
    private fun send() {
        // The shown section decides both the checks and the endpoint.
        when (spEditSection.selectedItemPosition) {
            // Title and marital status go as the codes picked in the chooser, not as the shown
            // text.
            0 -> if (required(edtFirstName, edtLastName)) send(hashMap, RequestCode.REQ_UPDATE_BASICINFO, apiService::updateBasicInfo,
                    "title" to titleCode, "firstname" to text(edtFirstName), "lastname" to text(edtLastName), "maritalstatus" to maritalCode)
            1 -> if (required(edtAddress1, edtCity, edtCountry)) send(hashMapAdress, RequestCode.REQ_UPDATE_ADDRESS, apiService::updateAddress,
                    "address1" to text(edtAddress1), "address2" to text(edtAddress2), "city" to text(edtCity),
                    "postalcode" to text(edtPostalCode), "country" to countryCode)
            2 -> {
                // The personal mail is optional but must be valid when given.
                val mail = text(edtPersonalMail).isEmpty() || validator.isValidEmail(text(edtPersonalMail))
                if (!mail) edtPersonalMail.error = getString(R.string.forgot_enter_valid_email)
                // The non-short-circuit and runs every check, so each bad field is marked at once.
                // With &&, an empty personal mobile would hide a wrong email.
                if (required(edtPersonalMobile) and phone(edtPersonalMobile) and phone(edtWorkMobile) and mail) {
                    send(hashMapContact, RequestCode.REQ_UPDATE_CONTACTS, apiService::updateContactDetails, "personalmobile" to text(edtPersonalMobile),
                            "workmobile" to text(edtWorkMobile), "personalemail" to text(edtPersonalMail))
                }
            }
            // First name and number are required, and the number must match the phone pattern; the
            // last name is optional.
            3 -> if (required(edtEmFirstName, edtEmNumber) and phone(edtEmNumber)) send(hashMapEmergency, RequestCode.REQ_UPDATE_ECONTACT,
                    apiService::updateEmContact, "emfirstname" to text(edtEmFirstName), "emlastname" to text(edtEmLastName),
                    "emergencyno" to text(edtEmNumber))
        }
    }

    private fun send(map: HashMap<String, Any>, requestCode: Int, api: (HashMap<String, Any>) -> Call<ResponseBody>, vararg values: Pair<String, Any>) {
        // personid is put before the section's values, so a value with the same key would replace
        // it.
        map.clear()
        map["personid"] = sessionManager.personID
        map.putAll(values)
        // The reply comes back through onSuccess or onFailure under requestCode.
        api(map).enqueue(RequestCallback(this, requestCode, this))
    }

    override fun onItemChoosed(adapterPosition: Int, popupName: String) {
        // A position outside the last fetched list is ignored.
        val item = choices.getOrNull(adapterPosition) ?: return
        // Any popup name other than the two constants is treated as the country chooser, such as
        // "CHOOSE COUNTRY".
        when (popupName) {
            TITLE -> { titleCode = item.code ?: ""; edtTitle.setText(item.meaning) }
            MARITAL_STATUS -> { maritalCode = item.code ?: ""; edtMaritalStatus.setText(item.meaning) }
            else -> { countryCode = item.code ?: ""; edtCountry.setText(item.country) }
        }
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // Any code other than 200, even another 2xx, is handled as a failure. It shows the
        // server's message, or a generic one.
        if (jsonResp.responseCode != 200) {
            val msg = jsonResp.serverMessage(gson)
            return onFailure(jsonResp, msg ?: getString(R.string.internal_server_err))
        }
        when (jsonResp.requestCode) {
            RequestCode.REQ_GET_TITLE, RequestCode.REQ_GET_MARITALSTATUS, RequestCode.REQ_COUNTRY_LISTS -> {
                // All three lists are read with the Countries shape, and a missing items array
                // gives an empty chooser.
                choices = gson.fromJson(jsonResp.strResponse, Countries::class.java).items ?: emptyList()
                val dialog = MaritalStatusDailog()
                dialog.items = choices
                // The name matches the constants that onItemChoosed switches on.
                dialog.popupName = when (jsonResp.requestCode) {
                    RequestCode.REQ_GET_TITLE -> TITLE
                    RequestCode.REQ_GET_MARITALSTATUS -> MARITAL_STATUS
                    else -> "CHOOSE COUNTRY"
                }
                dialog.listener = this
                dialog.show(supportFragmentManager, "")
            }
            RequestCode.REQ_GET_LIST_OF_APPROVERS -> {
                // A missing approvers array shows an empty list.
                rvApprovers.adapter = EditApprovalAdapter(this, gson.fromJson(jsonResp.strResponse, ApproversList::class.java).approvers ?: emptyList())
                // Nothing in this class shows Send again, so another section cannot be sent from
                // this screen afterwards.
                tvSend.visibility = View.GONE
                llApprovers.visibility = View.VISIBLE
            }
            // The reply's status text, or an empty one, is shown with a success icon, and pressing
            // the button closes the activity.
            RequestCode.REQ_EDIT_SUBMIT -> editProfileDialog.showDialog(supportFragmentManager,
                    gson.fromJson(jsonResp.strResponse, LetterRequestSubmit::class.java).status ?: "", R.drawable.success,
                    getString(R.string.okay), object : EditProfileDialog.BtnOkClick {
                override fun clicked() {
                    finish()
                }
            })
            else -> {
                // Only the four section updates reach this branch. The trxid, 0 when absent, is
                // stored for Submit and used at once to fetch the approvers.
                trxId = gson.fromJson(jsonResp.strResponse, Transaction::class.java).trxid ?: 0
                hashMap.clear()
                hashMap["trxid"] = trxId
                apiService.getApprovalList(hashMap).enqueue(RequestCallback(this, RequestCode.REQ_GET_LIST_OF_APPROVERS, this))
            }
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        // data becomes the dialog's message; this also covers non-200 replies passed on from
        // onSuccess.
        editProfileDialog.showDialog(supportFragmentManager, data, true)
    }

    companion object {
        /**
         * Dialog titles, also matched in onItemChoosed.
         */
        const val TITLE = "CHOOSE TITLE"
        const val MARITAL_STATUS = "CHOOSE MARITAL STATUS"
    }
}
