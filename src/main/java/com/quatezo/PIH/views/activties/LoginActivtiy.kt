/*
 * Signs a user in through a chain of three requests that all answer into onSuccess and onFailure,
 * told apart by request code. REQ_LOGIN checks the credentials and keeps the first login detail.
 * REQ_OAUTH_TOKEN then fetches a token with the same credentials and stores it with that detail in
 * the session. REQ_REG_DEVICE_INFO posts the device details, after which the home screen opens.
 * The loader stays up from the first request until the chain ends in an error dialog or the home
 * screen.
 */
package com.quatezo.PIH.views.activties

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.ErrorMessage
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.login.Login
import com.quatezo.PIH.model.login.LoginDetail
import com.quatezo.PIH.model.oauth.TokenResponse
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

/**
 * Sign in: checks the user name and password with the server, gets the OAuth token for them, keeps
 * the session, posts the device's details and opens the home screen.
 */
class LoginActivtiy : AppCompatActivity(), ServiceListener {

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

    private lateinit var progressDialog: ProgressDialog
    /**
     * Set by the login answer and read by the token answer; null until the first succeeds.
     */
    private var loginDetail: LoginDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        AppController.appComponent.inject(this)
        progressDialog = commonMethods.getProgressDialog(this)

        // The last signed-in user name survives logout
        edtUserName.setText(sessionManager.sessionUserName)
        btnLogin.setOnClickListener { login() }
        tvForgotPassword.setOnClickListener { startActivity(Intent(this, ForgotPassword::class.java)) }
    }

    private fun login() {
        // The user name is trimmed but the password is sent exactly as typed.
        val userName = edtUserName.text.toString().trim()
        val password = edtPassword.text.toString()
        if (TextUtils.isEmpty(userName)) {
            edtUserName.error = getString(R.string.login_enter_user_name)
            return
        }
        if (TextUtils.isEmpty(password)) {
            edtPassword.error = getString(R.string.login_enter_password)
            return
        }
        commonMethods.hideKeyboard(this)
        commonMethods.showLoader(progressDialog)
        // Cleared first so the body holds only the two credentials below, whatever the injected
        // map held before.
        hashMap.clear()
        hashMap["username"] = userName
        hashMap["password"] = password
        apiService.login(hashMap).enqueue(RequestCallback(this, RequestCode.REQ_LOGIN, this))
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        when (jsonResp.requestCode) {
            RequestCode.REQ_LOGIN -> {
                // A non-200 login answer ends the chain with the server's message and starts no
                // token request.
                if (jsonResp.responseCode != 200) return showError(jsonResp)
                // Only the first login detail is used; an answer without details ends the chain
                // like an error.
                loginDetail = gson.fromJson(jsonResp.strResponse, Login::class.java)?.loginDetails?.firstOrNull()
                if (loginDetail == null) return showError(jsonResp)
                // Reads the credentials from the fields again, with the same trim rule as login().
                commonMethods.getOAuthRetrofitClient().getOAuthToken(Constant.OAuthClientId, Constant.OAuthClientSecretKey,
                        edtUserName.text.toString().trim(), edtPassword.text.toString(), Constant.oAuthScope, Constant.oAuthGrantType)
                        .enqueue(RequestCallback(this, RequestCode.REQ_OAUTH_TOKEN, this))
            }
            RequestCode.REQ_OAUTH_TOKEN -> {
                // A token is parsed only from a 200 answer; any other code, or a token without an
                // access token, ends in showError.
                val token = if (jsonResp.responseCode == 200) gson.fromJson(jsonResp.strResponse, TokenResponse::class.java) else null
                if (TextUtils.isEmpty(token?.accessToken)) return showError(jsonResp)
                // Set by the REQ_LOGIN branch, which is what started this token request.
                val detail = loginDetail!!
                sessionManager.token = token!!.accessToken
                // A missing refresh token is stored as an empty string, as are a missing person id
                // and user name below.
                sessionManager.refreshToken = token.refreshToken ?: ""
                sessionManager.setpersonId(detail.personid ?: "")
                sessionManager.setUserName(detail.username ?: "")
                // Also copied to sessionUserName, which logout keeps and onCreate puts back into
                // the user name field.
                sessionManager.sessionUserName = detail.username ?: ""
                // The loader stays up; openHome dismisses it once the device post answers either
                // way.
                postDeviceInfo(detail)
            }
            // The home screen opens whatever became of the device details
            RequestCode.REQ_REG_DEVICE_INFO -> openHome()
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        // A failed device post still opens the home screen; only login and token failures stop the
        // chain with a dialog.
        if (jsonResp.requestCode == RequestCode.REQ_REG_DEVICE_INFO) return openHome()
        commonMethods.dismissLoader(progressDialog)
        customDialog.showDialog(supportFragmentManager, data, true)
    }

    private fun postDeviceInfo(detail: LoginDetail) {
        val map = HashMap<String, String>()
        map["personid"] = detail.personid ?: ""
        map["username"] = detail.username ?: ""
        // Maker and model joined by one space.
        map["devicemodel"] = "${Build.MANUFACTURER} ${Build.MODEL}"
        map["osversion"] = Build.VERSION.RELEASE ?: ""
        // The version name is read from this app's own package.
        map["appversion"] = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        map["devicetoken"] = sessionManager.fcmToken
        apiService.postDeviceConfig(map).enqueue(RequestCallback(this, RequestCode.REQ_REG_DEVICE_INFO, this))
    }

    private fun openHome() {
        commonMethods.dismissLoader(progressDialog)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing keeps back on the home screen from returning to the login form.
        finish()
    }

    /** Shows the server's {"Msg"} text, or a general failure when it sent none. */
    private fun showError(jsonResp: JsonResp) {
        commonMethods.dismissLoader(progressDialog)
        // A body that is not JSON throws inside fromJson and is caught here, taking the same
        // fallback as a missing message.
        val message = try {
            gson.fromJson(jsonResp.errorMsg, ErrorMessage::class.java)?.msg
        } catch (e: Exception) {
            null
        }
        customDialog.showDialog(supportFragmentManager, message ?: getString(R.string.login_failed), true)
    }
}
