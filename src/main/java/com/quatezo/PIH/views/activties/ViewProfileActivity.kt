/*
 * Shows the signed-in user's profile as label and value rows together with their photo, and
 * uploads a new photo picked from the device. onCreate wires the buttons and loads the photo.
 * onResume asks the server for the profile each time, and onSuccess fills in the name and rows and
 * keeps the parsed Profile for the Edit button. A picked image comes back through
 * onActivityResult, which posts its bytes. After a successful upload the person's photo is marked
 * for refresh and reloaded. Errors from both requests end in the dialog shown by onFailure.
 */
package com.quatezo.PIH.views.activties

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.EmployeeDetailsAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.myinformation.Profile
import com.quatezo.PIH.model.myinformation.ProfileInfo
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.activity_view_profile.*
import okhttp3.MediaType
import okhttp3.RequestBody
import javax.inject.Inject

/** The user's profile and photo; a tap on the photo uploads a new one, Edit opens the profile for changes. */
class ViewProfileActivity : AppCompatActivity(), ServiceListener {

    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    /**
     * Null until the first profile response arrives, and until then a tap on Edit does nothing.
     */
    private var profile: Profile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.appComponent.inject(this)
        setContentView(R.layout.activity_view_profile)
        rvProfileDetails.layoutManager = LinearLayoutManager(this)
        ivBack.setOnClickListener { finish() }
        tvEditProfile.setOnClickListener {
            // The profile is passed on as JSON in the "profile" extra.
            profile?.let { startActivity(Intent(this, EditProfileActivity::class.java).putExtra("profile", gson.toJson(it))) }
        }
        // Any image type can be picked. The result comes back to onActivityResult under
        // PICK_PHOTO.
        civProfile.setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO) }
        commonMethods.loadProfileImage(this, sessionManager.personID, civProfile)
    }

    /** Read again on every return, so approved changes show. */
    override fun onResume() {
        super.onResume()
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        apiService.getMyInformation(hashMap).enqueue(RequestCallback(this, RequestCode.REQ_MYINFO, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, a cancelled pick and a result with no content URI.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || uri == null) return
        // The whole image is read into memory before the upload body is built.
        val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // Uses the picked content's MIME type, or image/png when the resolver reports none.
        apiService.upDateProfile(sessionManager.personID, RequestBody.create(MediaType.parse(contentResolver.getType(uri) ?: "image/png"), bytes))
                .enqueue(RequestCallback(this, RequestCode.REQ_UPDATE_PROFILE_PICTURE, this))
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        if (jsonResp.responseCode != 200) {
            // Shows the server's message if there is one, otherwise the generic internal-error
            // string.
            val msg = jsonResp.serverMessage(gson)
            return onFailure(jsonResp, msg ?: getString(R.string.internal_server_err))
        }
        if (jsonResp.requestCode == RequestCode.REQ_UPDATE_PROFILE_PICTURE) {
            // Lists that show this person's photo load it afresh once.
            sessionManager.refreshImgPersonId = sessionManager.personID
            // Unlike the call in onCreate, this reload passes true as its last argument.
            commonMethods.loadProfileImage(this, sessionManager.personID, civProfile, true)
            return
        }
        // Only the first entry of profileInfo is used.
        val p = gson.fromJson(jsonResp.strResponse, ProfileInfo::class.java).profileInfo!![0]
        profile = p
        // Null parts are dropped, so a null title and the full name "A B" give "A B" with no
        // leading space.
        tvProfileName.text = listOfNotNull(p.title, p.fullname).joinToString(" ")
        // Keep this order in step with R.array.profile_details, whose labels are handed to the
        // adapter as a separate list. The address and the emergency contact are joined from their
        // non-null parts, so only addressLine1 and city give "line1, city".
        val values = listOf(p.employeenumber, p.desgination, p.empbranchdept, p.gradename, p.employeesupervisor,
                dateTimeUtility.toLocalDateString(p.dob ?: ""), dateTimeUtility.toLocalDateString(p.originaldateofhire ?: ""),
                commonMethods.getMaritalStatus(p.maritalstatus ?: ""), p.workmail, p.personalmail, p.workmobile, p.personalmobile,
                listOfNotNull(p.addressLine1, p.addressLine2, p.city, p.postalCode, p.country).joinToString(", "),
                listOfNotNull(p.emergencycontactfirstname, p.emergencycontactlastname, p.emergencycontact).joinToString(" "))
        // Null values become empty strings, so the values list is always as long as the list of
        // fields above.
        rvProfileDetails.adapter = EmployeeDetailsAdapter(this, arrayListOf(*resources.getStringArray(R.array.profile_details)),
                ArrayList(values.map { it ?: "" }))
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        customDialog.showDialog(supportFragmentManager, data, true)
    }

    companion object {
        /**
         * Request code for the image pick, matched in onActivityResult.
         */
        const val PICK_PHOTO = 21
    }
}
