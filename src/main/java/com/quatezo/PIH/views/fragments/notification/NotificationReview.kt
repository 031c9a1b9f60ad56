/*
 * Shows one approval request and sends the approver's decision. Details come from the pending or
 * the history endpoint, chosen by the "history" argument, and every answer returns through
 * RequestCallback to onSuccess, which dispatches on the request code. showReview fills the layout
 * and previewAttachment downloads the file on tap. Each action collects a comment through
 * askComment before act posts it with updateLeaveStatus. Reassign takes two trips: the team list
 * comes first, then the chosen member's person id goes into act. Each request body is the injected
 * hashMap, rebuilt by params() just before sending.
 */
package com.quatezo.PIH.views.fragments.notification

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.adapter.NotiAprroverListAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.ErrorMessage
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.myteamModel.MyTeams
import com.quatezo.PIH.model.notificationmodel.ApprovalX005FX0020History
import com.quatezo.PIH.model.notificationmodel.notiApply.NotiDetails
import com.quatezo.PIH.model.notificationmodel.notiApply.NotiDetailsSummary
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.service.ReadNotificationService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.activties.RequestInfoActivity
import kotlinx.android.synthetic.main.notification_review.*
import kotlinx.android.synthetic.main.notification_review.view.*
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.HashMap
import javax.inject.Inject

/** Asks for a comment; Submit, enabled once the comment has text, hands it on. */
internal fun askComment(context: Context, title: String, send: (String) -> Unit) {
    val dialog = Dialog(context)
    dialog.setContentView(R.layout.notification_comment_dialog)
    val edtComment = dialog.findViewById<AppCompatEditText>(R.id.edt_comment)
    val acbNext = dialog.findViewById<AppCompatButton>(R.id.acb_next)
    dialog.findViewById<TextView>(R.id.tv_comment_title).text = title
    edtComment.addTextChangedListener(NotificationReviewCommentTextWatcher(acbNext, edtComment))
    dialog.findViewById<View>(R.id.acb_cancel).setOnClickListener(NotificationReviewDismissClickListener(dialog))
    acbNext.setOnClickListener {
        dialog.dismiss()
        send(edtComment.text.toString())
    }
    dialog.show()
}

/** Shows a request's details, attachment name and approval history on the review layout. */
internal fun View.showReview(d: NotiDetails, mode: String, listener: OnItemClickListener) {
    tv_review_title.text = d.subject
    // Pairs whose value is null or empty are dropped, and the rest keep this order, one per line.
    // Days becomes null unless it is above 0, so a zero count is hidden. Changes is the first
    // mobileUpdate entry written as JSON. Any value ending in T00:00:00Z loses that suffix and
    // shows the date alone; other times stay whole.
    tv_review_details.text = listOf("Request" to d.requestname, "Requested by" to d.fromuser, "Status" to d.status,
            "Leave type" to d.leavetype, "Start date" to d.startdate, "End date" to d.todate, "Days" to d.days.takeIf { it > 0 }?.toString(),
            "Departure date" to d.depaturedate, "Letter" to d.segment2Meaning, "Leaving reason" to d.leavingReason,
            "Termination date" to d.actualTerminationDate, "Comments" to d.reason,
            "Changes" to d.mobileUpdate?.firstOrNull()?.let { Gson().toJson(it) })
            .filter { !it.second.isNullOrEmpty() }.joinToString("\n") { "${it.first}: ${it.second!!.removeSuffix("T00:00:00Z")}" }
    tv_review_attachment.text = d.attachmentname
    // A gone view takes no taps, so previewAttachment, which requires a name, is not reached
    // without one.
    tv_review_attachment.visibility = if (d.attachmentname.isNullOrEmpty()) View.GONE else View.VISIBLE
    rv_review_history.layoutManager = LinearLayoutManager(context)
    // A null history becomes an empty list; row taps go to listener.
    rv_review_history.adapter = NotiAprroverListAdapter(context, d.approvalX005FX0020History.orEmpty().toMutableList(), mode, listener)
}

/** Fetches a request's attachment into the cache and shows its preview. */
internal fun Fragment.previewAttachment(apiService: ApiService, commonMethods: CommonMethods, d: NotiDetails) {
    val name = d.attachmentname!!
    apiService.getAttachment("${d.transactionid}").enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The answer may arrive after the fragment is detached; context is then null and
            // nothing happens.
            val ctx = context ?: return
            if (response.isSuccessful && commonMethods.writeResponseBodyToDisk(name, response.body()!!, ctx)) {
                val bundle = Bundle()
                bundle.putString("FileName", name)
                // The path is rebuilt as cacheDir plus name, so it points at the written file only
                // if writeResponseBodyToDisk saves under that name in the cache directory.
                bundle.putString("FilePath", File(ctx.cacheDir, name).path)
                commonMethods.showFilePreview(fragmentManager, bundle)
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
    })
}

/**
 * Details of a pending request (arguments notid, itemkey), with approve, reject, reassign and request info; with
 * "history" set, an item already acted on, read only. Opening a pending item marks its notification read.
 */
class NotificationReview : Fragment(), ServiceListener, OnItemClickListener, ActionBarIconlistener {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    /**
     * One map is the body of every request; params() clears it first, so result, comments or
     * reassignto from an earlier action never reach the next call.
     */
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    private lateinit var homeActivityListener: HomeActivityListener
    /**
     * arguments must be set; a missing history key reads as false.
     */
    private val isHistory get() = arguments!!.getBoolean("history")

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
        homeActivityListener = context as HomeActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on first creation, so a recreated fragment does not
        // start the service again; the service gets this fragment's arguments, including notid and
        // itemkey.
        if (savedInstanceState == null && !isHistory) activity!!.startService(Intent(activity, ReadNotificationService::class.java).putExtras(arguments!!))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.notification_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        params()
        val code = if (isHistory) RequestCode.REQ_NOTI_HISTORY else RequestCode.REQ_NOTIFI_LIST
        (if (isHistory) apiService.getHistoryNotificationDetails(hashMap) else apiService.getNotificationDetails(hashMap))
                .enqueue(RequestCallback(activity!!, code, this))
        // Each button passes a dialog title, the result sent to the server and the code its answer
        // returns with. None of these codes matches the detail or team branches, so their answers
        // land in the else branch of onSuccess.
        tv_approve.setOnClickListener { act(getString(R.string.approve), "APPROVED", RequestCode.REQ_LEAVE_APPROVED) }
        tv_reject.setOnClickListener { act(getString(R.string.reject), "REJECTED", RequestCode.REQ_LEAVE_REJECT) }
        tv_request_info.setOnClickListener { act(getString(R.string.request_info), "QUESTION", RequestCode.REQ_REQUEST_COMMENT) }
        tv_reassign.setOnClickListener {
            params()
            apiService.getMyTeamInformation(hashMap).enqueue(RequestCallback(activity!!, RequestCode.REQ_MYTEAM_INFO, this))
        }
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.showBackBar(this, getString(R.string.home_notifications).toUpperCase())
    }

    private fun params() {
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        hashMap["itemtype"] = "HRSSA"
        // getInt gives 0 for a missing key.
        hashMap["itemkey"] = arguments!!.getInt("itemkey")
        hashMap["notifid"] = arguments!!.getInt("notid")
    }

    /** Sends the action with the comment the user gives; reassignTo names the new approver. */
    private fun act(title: String, result: String, code: Int, reassignTo: Int? = null) = askComment(context!!, title) {
        // This runs on Submit, not when the dialog opens, so the map is rebuilt at send time even
        // if the team request reused it in the meantime.
        params()
        hashMap["result"] = result
        hashMap["comments"] = it
        reassignTo?.let { id -> hashMap["reassignto"] = id }
        apiService.updateLeaveStatus(hashMap).enqueue(RequestCallback(activity!!, code, this))
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // The answer can come after the view is destroyed, when the synthetic lookups below would
        // find nothing.
        if (view == null) return
        // Any code other than 200 goes to showError as a failure.
        if (jsonResp.responseCode != 200) return onFailure(jsonResp, data)
        when (jsonResp.requestCode) {
            RequestCode.REQ_NOTIFI_LIST, RequestCode.REQ_NOTI_HISTORY -> {
                // Only the first worklist entry is shown; a null body or an empty list leaves the
                // screen unfilled.
                val d = gson.fromJson(jsonResp.strResponse, NotiDetailsSummary::class.java)?.worklist?.firstOrNull() ?: return
                view!!.showReview(d, Constant.NOTIFICATIONS, this)
                tv_review_attachment.setOnClickListener { previewAttachment(apiService, commonMethods, d) }
                // open is true when the last entry whose action is not Pending is QUESTION. For
                // example, the history APPROVED, QUESTION, Pending gives QUESTION, so the request
                // waits on information and the actions hide. An empty history gives null, which is
                // never QUESTION.
                val open = d.approvalX005FX0020History.orEmpty().lastOrNull { it.action != "Pending" }?.action == "QUESTION"
                llt_review_actions.visibility = if (isHistory || open || d.status != "Pending Approval") View.GONE else View.VISIBLE
            }
            RequestCode.REQ_MYTEAM_INFO -> {
                val team = gson.fromJson(jsonResp.strResponse, MyTeams::class.java)?.employees.orEmpty()
                customListDialog.showDialog(activity!!, context!!, getString(R.string.reassign), object : CustomListDialog.OnDialogClick {
                    // which indexes team directly because the menu labels are mapped from the same
                    // list in the same order; a null fullname shows as an empty label.
                    override fun onClick(dialog: DialogInterface, which: Int) =
                            act(getString(R.string.reassign), "REASSIGN", RequestCode.REQ_LEAVE_REASSIGNED, team[which].personid)
                }, MenuAdapter(context!!, team.map { it.fullname ?: "" }, Constant.MenuFlag.DIALOG))
            }
            else -> {
                // The approve, reject, request info and reassign answers reach here. The server's
                // msg is shown, or an empty message if it does not parse, and then the screen goes
                // back.
                customDialog.showDialog(fragmentManager!!, gson.fromJson(jsonResp.strResponse, ErrorMessage::class.java)?.msg ?: "", false)
                homeActivityListener.navigateBack()
            }
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) = customDialog.showError(this, gson, jsonResp, data)

    /** A tapped note shows it; a tapped question or answer opens the thread. */
    override fun onItemClick(position: Any?) {
        if (position is ApprovalX005FX0020History) {
            // The thread screen receives this screen's own arguments: notid, itemkey and history.
            startActivity(Intent(activity, RequestInfoActivity::class.java).putExtras(arguments!!))
        } else {
            customDialog.showDialog(fragmentManager!!, position.toString())
        }
    }

    override fun onLeftIconClicked() = homeActivityListener.navigateBack()

    override fun onRighIconClicked() {}

    override fun onRightLabelClicked() {}
}
