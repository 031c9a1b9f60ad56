/*
 * Loads the question-and-answer list for the notification id from the "notid" extra into a
 * RecyclerView, and lets the user answer through a comment dialog. onCreate injects the
 * dependencies before it sets up the layout and the list. load() then enqueues the list request. A
 * reply goes through onItemClick, which posts an ANSWER with the typed comment. Both requests
 * report to onSuccess or onFailure and are told apart by request code. After a successful answer
 * the screen shows the server's message and fetches the list again.
 */
package com.quatezo.PIH.views.activties

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.RequestInfoListAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.ErrorMessage
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.notificationmodel.RequestInfoListModel
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.fragments.notification.askComment
import kotlinx.android.synthetic.main.request_info_activity.*
import javax.inject.Inject

/** The questions and answers of a request (extras notid, itemkey); the last question to this notification can be answered. */
class RequestInfoActivity : AppCompatActivity(), ServiceListener, OnItemClickListener {

    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customDialog: CustomDialog

    /**
     * Read from the intent on each access. A missing extra gives 0, which is then sent as the id
     * "0".
     */
    private val notId get() = intent.getIntExtra("notid", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads the lateinit fields, and load() below needs
        // apiService.
        AppController.appComponent.inject(this)
        setContentView(R.layout.request_info_activity)
        rv_request_info.layoutManager = LinearLayoutManager(this)
        load()
    }

    /**
     * The id is sent as a string, so notId 57 becomes "57". The callback reports back to this
     * activity under REQ_REQUEST_INFO_LIST.
     */
    private fun load() = apiService.getRequestInfoList("$notId").enqueue(RequestCallback(this, RequestCode.REQ_REQUEST_INFO_LIST, this))

    /** Reply tapped on the last question. */
    override fun onItemClick(position: Any?) = askComment(this, getString(R.string.respond)) {
        // The injected map is reused across requests, so it is cleared first to drop keys left by
        // an earlier call. The value `it` is the text typed into the askComment dialog.
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        hashMap["itemtype"] = "HRSSA"
        hashMap["itemkey"] = intent.getIntExtra("itemkey", 0)
        hashMap["notifid"] = notId
        hashMap["result"] = "ANSWER"
        hashMap["comments"] = it
        apiService.updateLeaveStatus(hashMap).enqueue(RequestCallback(this, RequestCode.REQ_REQUEST_COMMENT, this))
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // A non-200 code in an otherwise successful callback is handled as a failure.
        if (jsonResp.responseCode != 200) return onFailure(jsonResp, data)
        if (jsonResp.requestCode == RequestCode.REQ_REQUEST_INFO_LIST) {
            val items = gson.fromJson(jsonResp.strResponse, RequestInfoListModel::class.java).items
            rv_request_info.adapter = RequestInfoListAdapter(this, items, notId, this)
        } else {
            // Any other request code here is the answer request. Its server message is shown, or
            // an empty string if there is none, and the list is then fetched again.
            customDialog.showDialog(supportFragmentManager, gson.fromJson(jsonResp.strResponse, ErrorMessage::class.java)?.msg ?: "", false)
            load()
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        // runCatching turns a parse error of errorMsg into null. In that case the callback's data
        // text is shown instead.
        val msg = runCatching { gson.fromJson(jsonResp.errorMsg, ErrorMessage::class.java)?.msg }.getOrNull()
        customDialog.showDialog(supportFragmentManager, msg ?: data, true)
    }
}
