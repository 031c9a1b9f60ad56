/*
 * Summary screen for a saved leave, identified by the "trxid" argument. One call fetches the
 * approver list, and its first entry also fills five review rows and the comments. Submit sends
 * the leave and shows the server's status. Cancel shows a save-for-later message. Both go through
 * done, a success dialog whose OK navigates back.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ApproverListAdapter
import com.quatezo.PIH.adapter.ReviewAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.model.exitpermit.ReviewModel
import com.quatezo.PIH.model.leave.LeaveApprove
import com.quatezo.PIH.model.letterRequest.LetterRequestSubmit
import com.quatezo.PIH.utils.RequestCode
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.HashMap
import javax.inject.Inject

/**
 * Reviews the saved leave of the "trxid" argument with its approvers and submits it; cancel leaves it saved for later.
 */
class LeaveSubmissionFragment : Fragment(), BackBar {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.resignation_master_submit_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // getInt gives 0 when "trxid" is missing.
        val trxid = arguments!!.getInt("trxid")
        val rows = view!!.findViewById<RecyclerView>(R.id.rv_uiData)
        val approvers = view!!.findViewById<RecyclerView>(R.id.rv_approverList)
        rows.layoutManager = LinearLayoutManager(activity)
        approvers.layoutManager = LinearLayoutManager(activity)
        // Nothing is sent here; the dialog only tells the user the leave stays saved, and OK goes
        // back.
        view!!.findViewById<View>(R.id.tvCancel).setOnClickListener { done(getString(R.string.saveforlater_popup)) }
        view!!.findViewById<View>(R.id.tvSubmitBtn).setOnClickListener {
            send(apiService.submitLeave(hashMapOf("trxid" to trxid)), RequestCode.REQ_SUBMIT_LEAVE, customDialog, gson) {
                // Throws if the answer has no status; otherwise the status text is what the dialog
                // shows.
                done(gson.fromJson(it, LetterRequestSubmit::class.java).status!!)
            }
        }
        send(apiService.getListOfApprovers(hashMapOf("trxid" to trxid)), RequestCode.REQ_GET_LIST_OF_APPROVERS, customDialog, gson) {
            // Throws if leaveReview is null, and the next line throws if it is empty. The first
            // entry carries the leave's own details.
            val reviews = gson.fromJson(it, LeaveApprove::class.java).leaveReview!!
            val leave = reviews[0]
            // Five fixed rows are built. Start and end dates must be non-null, and null days or
            // delegate names give null text.
            rows.adapter = ReviewAdapter(activity!!, listOf(
                    ReviewModel(R.drawable.leave_type_notifications3x, getString(R.string.leave_type), leave.absencetype),
                    ReviewModel(R.drawable.start_date2, getString(R.string.start_date), dateTimeUtility.toLocalDateString(leave.startdate!!)),
                    ReviewModel(R.drawable.end_date, getString(R.string.end_date), dateTimeUtility.toLocalDateString(leave.enddate!!)),
                    ReviewModel(R.drawable.requested_date, getString(R.string.leave_days), leave.absencedays?.toString()),
                    ReviewModel(R.drawable.family, getString(R.string.delegate), leave.replacepersonname)))
            view!!.findViewById<TextView>(R.id.tvComments).text = leave.comments
            // The approver adapter gets the whole list, including the first entry used above.
            approvers.adapter = ApproverListAdapter(activity!!, reviews)
        }
    }

    override fun onResume() {
        super.onResume()
        showBar(R.string.info_submit)
    }

    /**
     * Uses the success icon with a single OK button that closes the screen.
     */
    private fun done(message: String) = customDialog.showDialog(activity!!.supportFragmentManager, message, R.drawable.success, getString(R.string.okay),
            object : CustomDialog.BtnOkClick {
                override fun clicked() = home.navigateBack()
            })
}
