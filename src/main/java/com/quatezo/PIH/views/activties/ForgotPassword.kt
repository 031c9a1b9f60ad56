/*
 * Runs a two-step password reset on one screen. sendOtp validates the e-mail and posts it.
 * onSuccess for REQ_SEND_OTP stores the returned code in otp, locks the e-mail field and reveals
 * the reset section. resetPassword then checks the typed code and both password fields before
 * posting the new password for the stored email. Both requests answer through RequestCallback into
 * onSuccess or onFailure, told apart by request code, and email and otp carry state from the first
 * step to the second.
 */
package com.quatezo.PIH.views.activties

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.forgotpwd.Errormessage
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.Logger
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.utils.Validator
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

/**
 * Password reset: the server answers an e-mail with a one-time code, the user types that code and a
 * new password, and the password is changed. Success leads back to the login screen.
 */
class ForgotPassword : AppCompatActivity(), ServiceListener {

    @Inject
    lateinit var validator: Validator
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
    @Inject
    lateinit var logger: Logger

    /**
     * Created once in onCreate and shared by both requests; each answer path dismisses it before
     * showing a dialog or the reset section.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set only after the address passes validation, so a rejected entry never replaces the address
     * the code was sent to.
     */
    private var email = ""
    /**
     * Empty until a send-code answer arrives, and left empty when that answer holds no code, which
     * keeps resetPassword refusing to send.
     */
    private var otp = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        AppController.appComponent.inject(this)
        progressDialog = commonMethods.getProgressDialog(this)

        btnSendOtp.setOnClickListener { sendOtp() }
        btnResetPassword.setOnClickListener { resetPassword() }
    }

    private fun sendOtp() {
        val email = edtEmail.text.toString().trim()
        if (!validator.isValidEmail(email)) {
            edtEmail.error = getString(R.string.forgot_enter_valid_email)
            return
        }
        // Kept for the reset request and the sent-to message, because the field is not read again.
        this.email = email
        commonMethods.showLoader(progressDialog)
        apiService.sendOTP(email).enqueue(RequestCallback(this, RequestCode.REQ_SEND_OTP, this))
    }

    private fun resetPassword() {
        val password = edtNewPassword.text.toString()
        when {
            // The code is checked first, so with an empty otp the mismatch error shows whatever
            // was typed; the typed code is trimmed, the passwords are not.
            otp.isEmpty() || edtOtp.text.toString().trim() != otp -> edtOtp.error = getString(R.string.forgot_otp_mismatch)
            TextUtils.isEmpty(password) -> edtNewPassword.error = getString(R.string.forgot_enter_new_password)
            // Compared exactly as typed, so a trailing space in only one field counts as a
            // mismatch.
            password != edtConfirmPassword.text.toString() -> edtConfirmPassword.error = getString(R.string.forgot_password_mismatch)
            else -> {
                commonMethods.showLoader(progressDialog)
                apiService.resetPassword(email, password).enqueue(RequestCallback(this, RequestCode.REQ_RESET_PASSWORD, this))
            }
        }
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        commonMethods.dismissLoader(progressDialog)
        // Any non-200 answer reads the error body for its message; a body that does not parse
        // falls back to the general server error text.
        if (jsonResp.responseCode != 200) {
            val message = try {
                gson.fromJson(jsonResp.errorMsg, Errormessage::class.java)?.msg
            } catch (e: Exception) {
                null
            }
            customDialog.showDialog(supportFragmentManager, message ?: getString(R.string.internal_server_err), true)
            return
        }
        when (jsonResp.requestCode) {
            RequestCode.REQ_SEND_OTP -> {
                // Parses into the model class of the same name, not this activity, hence the full
                // package name; a null parse leaves otp empty.
                otp = gson.fromJson(jsonResp.strResponse, com.quatezo.PIH.model.ForgotPassword::class.java)?.otp ?: ""
                // Locking the field keeps the shown and submitted address the one the code went
                // to.
                edtEmail.isEnabled = false
                tvOtpSent.text = getString(R.string.forgot_otp_sent, email)
                lltReset.visibility = View.VISIBLE
            }
            RequestCode.REQ_RESET_PASSWORD ->
                customDialog.showDialog(supportFragmentManager, getString(R.string.forgot_password_changed), R.drawable.success,
                        getString(R.string.okay), object : CustomDialog.BtnOkClick {
                    // Finishing returns to the login screen, which started this one without
                    // closing itself.
                    override fun clicked() {
                        finish()
                    }
                })
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        commonMethods.dismissLoader(progressDialog)
        // The failure's data text is shown as given, after the loader is dismissed.
        customDialog.showDialog(supportFragmentManager, data, true)
    }
}
