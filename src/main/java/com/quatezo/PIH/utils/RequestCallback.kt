/*
 * Adapts Retrofit callbacks into the app's ServiceListener contract by copying request and
 * response details into the injected JsonResp and passing it, with requestData, to onSuccess or
 * onFailure. The constructors choose which listener, request code, request data and host activity
 * (AppCompatActivity or FragmentActivity) a call reports to. When an authorized request comes back
 * without an Authorization header or with 401 from Constant.BASE_URL, the class shows a re-login
 * or session-expiry dialog, either through PihViewListener or through CustomDialog. Confirming
 * that dialog clears the session apart from the user name and restarts LoginActivtiy as a new
 * task. It also holds a throttled OAuth refresh that stores new tokens and re-sends the failed
 * call.
 */
package com.quatezo.PIH.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.PihViewListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.oauth.TokenResponse
import com.quatezo.PIH.views.activties.LoginActivtiy

import java.util.Calendar

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

class RequestCallback : Callback<ResponseBody> {

    /**
     * Filled by the init block's injection, so these lateinit fields are usable in every
     * constructor body and callback.
     */
    @Inject
    lateinit var context: Context
    /**
     * One JsonResp held by this callback; it is cleared and refilled on each response, so a new
     * response overwrites the object handed out for the previous one.
     */
    @Inject
    lateinit var jsonResp: JsonResp
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility


    /**
     * At most one of these two activities is set by the constructors; wherever both are checked,
     * mActivity wins, and with neither set the dialogs are skipped.
     */
    private var mMainActivity: FragmentActivity? = null
    private var mActivity: AppCompatActivity? = null

    /**
     * Defaults to 0, which isAuthorizedApi treats as an authorized request.
     */
    private var requestCode: Int = 0
    private var listener: ServiceListener? = null

    /**
     * Passed back with every listener callback; getFailureResponse overwrites it with the failure
     * text before the listener reads it.
     */
    private var requestData: String=""
    private var pihViewListener: PihViewListener? = null

    init {
        // With no primary constructor, this block runs before each secondary constructor's body,
        // so injected fields exist before any assignment below.
        AppController.appComponent.inject(this)
    }

    constructor()

    /**
     * The only constructor that sets pihViewListener, which makes both dialogs go through that
     * listener instead of CustomDialog.
     */
    constructor(pihViewListener: PihViewListener, listener: ServiceListener) {
        this.pihViewListener = pihViewListener
        this.listener = listener
    }

    constructor(requestCode: Int, listener: ServiceListener) {
        this.listener = listener
        this.requestCode = requestCode
    }

    constructor(listener: ServiceListener) {
        this.listener = listener
    }

    constructor(mActivity: FragmentActivity, requestCode: Int, listener: ServiceListener) {
        this.listener = listener
        this.requestCode = requestCode
        mMainActivity = mActivity
    }

    constructor(mActivity: FragmentActivity, requestCode: Int, listener: ServiceListener, requestData: String) {
        this.listener = listener
        this.requestCode = requestCode
        this.requestData=requestData
        mMainActivity = mActivity
    }

    constructor(mActivity: AppCompatActivity, requestCode: Int, listener: ServiceListener, requestData: String) {
        this.listener = listener
        this.requestCode = requestCode
        this.requestData=requestData
        this.mActivity = mActivity
    }


    constructor(mActivity: AppCompatActivity, requestCode: Int, listener: ServiceListener) {
        this.listener = listener
        this.requestCode = requestCode
        this.mActivity = mActivity
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // getSuccessResponse runs first and may show a dialog; a call rejected as unauthorized
        // still reaches onSuccess, with responseCode set to 401.
        listener?.onSuccess(getSuccessResponse(call, response), requestData)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Kotlin evaluates arguments left to right, so requestData is read after
        // getFailureResponse has replaced it with the network-failure string or the throwable
        // message.
        listener?.onFailure(getFailureResponse(call, t), requestData)
    }


    private fun getFailureResponse(call: Call<ResponseBody>?, t: Throwable): JsonResp {
        try {
            jsonResp.clearAll()
            if (call?.request() != null) {
                jsonResp.method = call.request().method()
                jsonResp.requestCode = requestCode
                jsonResp.strRequest = call.request().toString()
                jsonResp.url = call.request().url().toString()
                logger.d("API Request ", call.request().toString())
            }
            jsonResp.isOnline = isOnline()
            jsonResp.errorMsg = t.message.toString()
            // Chooses the text callers receive: offline gives the network_failure resource, online
            // gives the exception message.
            requestData = if (!isOnline()) context.resources.getString(R.string.network_failure) else t.message.toString()
            // Inside the try, so a throwable with a null message throws here and is caught and
            // printed, and jsonResp is still returned.
            logger.d("API Fail Msg ", t.message!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonResp
    }

    private fun getSuccessResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?): JsonResp {
        try {
            jsonResp.clearAll()
            if (call?.request() != null) {
                jsonResp.method = call.request().method()
                jsonResp.requestCode = requestCode
                jsonResp.strRequest = call.request().toString()
                jsonResp.url = call.request().url().toString()
                logger.d("API Request", call.request().toString())
            }
            if (response != null) {
                // Reads headers of the request OkHttp actually sent, so headers added by
                // interceptors are seen.
                val isAuthToken =
                    response.raw()?.request()?.headers()?.get("isAuthToken").toString()
                val authToken =
                    response.raw()?.request()?.headers()?.get("Authorization") ?: ""
                Log.e("xx API CallBack ", "isAuthToken $isAuthToken Response Code ${response.code()}")
                Log.e("xx API CallBack ", "Request Url ${call?.request()?.url()}")
                // Headers and code are stored before the branch, so every path below returns them.
                jsonResp.headers = response.raw().headers().toMultimap()
                jsonResp.responseCode = response.code()
                logger.d("API Resp Code ", response.code().toString())
                if (response.isSuccessful && response.body() != null) {
                    // A ResponseBody can be read only once, so the string is kept and reused for
                    // both the field and the log.
                    val string = response.body()?.string()
                    jsonResp.strResponse = string.toString()
                    string?.let { logger.d("API Response ", string) }
                } else {
                    // An authorized request sent with no Authorization header is reported as 401
                    // and triggers the re-login alert without reading the error body.
                    if (TextUtils.isEmpty(authToken) && isAuthorizedApi(requestCode)) {
                        jsonResp.responseCode = 401
                        showErrorAlert(true)
                    } else {
                        // A real 401 opens the session-expiry dialog only for an authorized
                        // request whose URL contains Constant.BASE_URL; it then returns early,
                        // leaving isOnline and errorMsg unset. Any other error falls through to
                        // record connectivity and the error body.
                        if (jsonResp.responseCode == 401) {
                            if (!TextUtils.isEmpty(jsonResp.url) && isAuthorizedApi(requestCode)) {
                                if (jsonResp.url.contains(Constant.BASE_URL)) {
                                    showSessionExpireDialog()
                                    return jsonResp
                                }
                            }
                        }
                        jsonResp.isOnline = isOnline()
                        jsonResp.errorMsg = response.errorBody()?.string().toString()
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonResp
    }


    /**
     * Requests a new access token with the stored token and refresh token, at most once per
     * 60-second window; on success it re-sends previousCall to this same callback.
     */
    private fun refreshAccessToken(previousCall: Call<ResponseBody>?) {
        if (isOAuthRefreshed())
            return

        Log.e("xx OAuthRefresh ", "Called")
        // Both tokens must be present; if either is empty the re-login alert is shown and no
        // request is made.
        if (TextUtils.isEmpty(sessionManager.token ?: "")) {
            showErrorAlert(true)
            return
        }

        if (TextUtils.isEmpty(sessionManager.refreshToken ?: "") ) {
            showErrorAlert(true)
            return
        }
        commonMethods.getOAuthRetrofitClient().getOAuthRefreshToken(
            sessionManager.token ?: "",
            sessionManager.refreshToken ?: "",
            Constant.oAuthRefreshGrantType
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, oAuthResponse: Response<ResponseBody>) {
                    Log.e("xx OAuthRefreshCode ", oAuthResponse.code().toString())
                    if (oAuthResponse.isSuccessful && oAuthResponse.body() != null) {
                        val jsonString = oAuthResponse.body()?.string()
                        val obj =
                            gson.fromJson<TokenResponse>(jsonString.toString(), TokenResponse::class.java)

                        // The token is saved only when the response is 200 and the parsed
                        // accessToken is non-empty; an empty refreshToken keeps the stored one.
                        if (oAuthResponse.code() == 200 && obj != null) {
                            if (!TextUtils.isEmpty(obj.accessToken)) {

                                sessionManager.token = obj.accessToken ?: ""

                                if (!TextUtils.isEmpty(obj.refreshToken)) {
                                    sessionManager.refreshToken = obj.refreshToken ?: ""
                                }
                                // A Retrofit Call can be executed only once, so a clone is
                                // enqueued, and its result comes back through this object's
                                // onResponse.
                                previousCall?.clone()?.enqueue(this@RequestCallback)
                            }
                        }
                    }else{
                        // A 500 from the token endpoint wipes both tokens and asks the user to log
                        // in again; other error codes and network failures are ignored.
                        if (oAuthResponse.code() == 500) {
                            sessionManager.token = ""
                            sessionManager.refreshToken = ""
                            showSessionExpireDialog()
                        }

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })

    }

    /**
     * Picks the re_login or internal_server_err string from whichever activity is set; with
     * neither, an empty message is passed on.
     */
    private fun showErrorAlert(isReLogin: Boolean) {
        val msg = if (isReLogin) {
            if (mActivity != null) {
                mActivity!!.getString(R.string.re_login)
            } else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.re_login)
            }else
            ""
        } else
        if (mActivity != null) {
            mActivity!!.getString(R.string.internal_server_err)
        } else if (mMainActivity != null) {
            mMainActivity!!.getString(R.string.internal_server_err)
        }else
            ""
        showTokenFailureDialog(msg)
    }

    private fun isOnline(): Boolean {
        val cm = context.getSystemService(
            Context
                .CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Counts as online only when there is an active network and it reports connected; no
        // active network gives false.
        return netInfo?.isConnected == true
    }

    /**
     * Acts as both check and claim: outside the window it records the current time and returns
     * false. Example: last refresh at 100000 ms elapsed realtime, now 130000, the difference is
     * 30000 < 60000, so it returns true and the refresh is skipped.
     */
    fun isOAuthRefreshed(): Boolean {
        if (SystemClock.elapsedRealtime() - Constant.mOAuthRefreshedTime < 60000) {
            return true
        }

        Constant.mOAuthRefreshedTime = SystemClock.elapsedRealtime()
        return false
    }

    private fun showTokenFailureDialog(msg: String) {
        // A PihViewListener takes over the whole dialog, and the built-in dialog is not shown.
        pihViewListener?.let {
            it.showTokenFailureDialog(msg)
            return
        }

        // Keeps a second dialog from stacking on one that is already visible.
        if (customDialog.dialog != null && customDialog.isShown)
            return

        if (mActivity != null || mMainActivity != null) {
            val fm =
                if (mActivity != null) mActivity?.supportFragmentManager else mMainActivity?.supportFragmentManager
            val okay = if (mActivity != null)
                mActivity!!.getString(R.string.okay)
            else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.okay)
            } else ""
            fm?.let {
                customDialog.showDialog(fm, msg, 0, okay,
                    object : CustomDialog.BtnOkClick {
                        override fun clicked() {
                            // The user name is read before clearAll and written back as
                            // sessionUserName, so it outlives the logout while tokens, person id,
                            // notification count and success time are blanked.
                            val userName = sessionManager.userName

                            sessionManager.clearAll()
                            sessionManager.sessionUserName=userName
                            sessionManager.token =""
                            sessionManager.setpersonId("")
                            sessionManager.notificationCount=""
                            sessionManager.apiSuccessTime=""
                            sessionManager.refreshToken=""

                            if (mActivity != null) {
                                // finishAffinity closes this task's activities, and the flags
                                // start LoginActivtiy in a fresh task with nothing above it.
                                mActivity?.finishAffinity()
                                val intent = Intent(mActivity, LoginActivtiy::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                mActivity?.startActivity(intent)
                            } else {
                                mMainActivity?.finishAffinity()
                                val intent = Intent(mMainActivity, LoginActivtiy::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                mMainActivity?.startActivity(intent)
                            }
                        }

                    })
            }
        }
    }

    /**
     * Does the same as showTokenFailureDialog but with a title and a cancel button; cancel only
     * closes the dialog and leaves the session intact.
     */
    private fun showSessionExpireDialog() {
        pihViewListener?.let {
            pihViewListener!!.showSessionExpireDialog()
            return
        }

        if (customDialog != null && customDialog.dialog != null && customDialog.isShown)
            return

        if (mActivity != null || mMainActivity != null) {
            val fm =
                if (mActivity != null) mActivity?.supportFragmentManager else mMainActivity?.supportFragmentManager
            val okay = if (mActivity != null)
                mActivity!!.getString(R.string.okay)
            else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.okay)
            } else ""

            val cancel = if (mActivity != null)
                mActivity!!.getString(R.string.cancel)
            else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.cancel)
            } else ""

            val title = if (mActivity != null)
                mActivity!!.getString(R.string.session_expire_title)
            else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.session_expire_title)
            } else ""

            val message = if (mActivity != null)
                mActivity!!.getString(R.string.session_expire_msg)
            else if (mMainActivity != null) {
                mMainActivity!!.getString(R.string.session_expire_msg)
            } else ""
            fm?.let {
                // The allow button runs the same logout and restart steps as the token-failure
                // dialog.
                customDialog?.showDialog(fm, title, message, okay, cancel, object : CustomDialog.BtnAllowClick {
                    override fun clicked() {
                        val userName = sessionManager.userName

                        sessionManager.clearAll()
                        sessionManager.sessionUserName=userName
                        sessionManager.token =""
                        sessionManager.setpersonId("")
                        sessionManager.notificationCount=""
                        sessionManager.apiSuccessTime=""
                        sessionManager.refreshToken=""

                        if (mActivity != null) {
                            mActivity?.finishAffinity()
                            val intent = Intent(mActivity, LoginActivtiy::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            mActivity?.startActivity(intent)
                        } else {
                            mMainActivity?.finishAffinity()
                            val intent = Intent(mMainActivity, LoginActivtiy::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            mMainActivity?.startActivity(intent)
                        }
                    }
                }, object : CustomDialog.BtnDenyClick {
                    override fun clicked() {}
                })
            }
        }
    }

    /**
     * Stores the current time, formatted with Constant.utcFormat, as apiSuccessTime, but only for
     * authorized requests whose URL contains Constant.BASE_URL; isExpireToken later reads that
     * value.
     */
    private fun saveAsDateTimeString(jsonResp: JsonResp) {

        if (!TextUtils.isEmpty(jsonResp.url) && isAuthorizedApi(jsonResp.requestCode) &&
            jsonResp.url.contains(Constant.BASE_URL)
        ) {
            val df = Constant.utcFormat
            val cal = Calendar.getInstance()
            val date = df.format(cal.time)
            sessionManager.apiSuccessTime =date
            Log.e("xx SuccessTime ", sessionManager.apiSuccessTime)
        }
    }

    /**
     * Reports expiry when 20 minutes or more have passed since apiSuccessTime. An empty stored
     * time leaves all parts at 0, which gives false.
     */
    private fun isExpireToken(): Boolean {
        var mDays: Long = 0
        var mHours: Long = 0
        var mMins: Long = 0
        try {
            if (!TextUtils.isEmpty(sessionManager.apiSuccessTime)) {
                var date = sessionManager.apiSuccessTime
                var cal = Calendar.getInstance()
                var d1 = cal.time
                var d2 = Constant.utcFormat.parse(date)
                if ((d1 != null) && (d2 != null)) {
                    //in milliseconds
                    var diff = d1.getTime() - d2.getTime();
                    // The difference is split into days, hours mod 24 and minutes mod 60. Example:
                    // 25 minutes gives 0, 0, 25, so the result is true because 25 >= 20. One hour
                    // five minutes gives hours = 1, which is also true. Fifteen minutes gives
                    // false.
                    mMins = diff / (60 * 1000) % 60;
                    mHours = diff / (60 * 60 * 1000) % 24;
                    mDays = diff / (24 * 60 * 60 * 1000);
                }
            }
        } catch (e: android.net.ParseException) {
            e.printStackTrace();
        }

        if (mDays > 0 || mHours > 0 || mMins >= 20) {
            return true
        }
        return false
    }

    /**
     * Every code except the eight listed is treated as needing authorization, including the
     * default 0.
     */
    private fun isAuthorizedApi(requestCode: Int): Boolean {

        if (requestCode != 101 &&
            requestCode != 139 &&
            requestCode != 143 &&
            requestCode != 131 &&
            requestCode != 132 &&
            requestCode != 136 &&
            requestCode != 137 &&
            requestCode != 138
        ) {
            return true
        }
        return false
    }
}
