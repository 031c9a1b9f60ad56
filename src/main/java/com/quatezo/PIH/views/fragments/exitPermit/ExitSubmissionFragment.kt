/*
 * Shows the departure, return and reason from its arguments and fetches the approvers of the saved
 * transaction. On Submit it posts the transaction id to getSubmitStatus. Submit and Cancel both
 * end in done(), which shows a success dialog and navigates back once OK is tapped. The trx map is
 * built once in onActivityCreated and captured by the Submit listener, so the submit always uses
 * the same trxid the approvers were fetched for.
 */
package com.quatezo.PIH.views.fragments.exitPermit

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ApproverListLetterRequestAdapter
import com.quatezo.PIH.adapter.ReviewAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.exitpermit.ReviewModel
import com.quatezo.PIH.model.letterRequest.LetterReqApproverListResp
import com.quatezo.PIH.model.letterRequest.LetterRequestSubmit
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.resignation_master_submit_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Reviews a saved exit permit (arguments from ExitApplyFragment: TRXID, PersonId, Departure, Return,
 * Reason, shown as the comments) with its approvers, and submits it; Cancel leaves it saved for later.
 */
class ExitSubmissionFragment : ExitPermitScreen() {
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
    lateinit var hashMapParams: HashMap<String, Any>
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.resignation_master_submit_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are required; without them this line throws.
        val args = arguments!!
        rv_uiData.layoutManager = LinearLayoutManager(context)
        // Two fixed review rows hold the already formatted departure and return texts.
        rv_uiData.adapter = ReviewAdapter(context!!, listOf(
                ReviewModel(R.drawable.start_date2, getString(R.string.exit_departure), args.getString("Departure")),
                ReviewModel(R.drawable.end_date, getString(R.string.exit_return), args.getString("Return"))))
        tvComments.text = args.getString("Reason")
        rv_approverList.layoutManager = LinearLayoutManager(context)
        val trx = HashMap<String, Any>()
        trx["trxid"] = args.getInt("TRXID")
        // The approver request gets a copy of trx with P_PERSON_ID added, so the submit request
        // carries only trxid.
        val approvers = HashMap<String, Any>(trx)
        // ExitApplyFragment stores PersonId as a String, so it is read back as a String here.
        approvers["P_PERSON_ID"] = args.getString("PersonId")!!
        apiService.getListOfApproversLetterRequest(approvers).enqueue(RequestCallback(activity!!, RequestCode.REQ_GET_LIST_OF_APPROVERS, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, data: String) {
                // A safe call, because the view may be gone when the response arrives; a non-200
                // code leaves the approver list empty.
                if (jsonResp.responseCode == 200) rv_approverList?.adapter = ApproverListLetterRequestAdapter(context!!,
                        gson.fromJson(jsonResp.strResponse, LetterReqApproverListResp::class.java).approvers!!)
            }

            // A transport failure leaves the approver list empty and shows nothing.
            override fun onFailure(jsonResp: JsonResp, data: String) {}
        }))
        tvSubmitBtn.setOnClickListener {
            apiService.getSubmitStatus(trx).enqueue(RequestCallback(activity!!, RequestCode.REQ_EXIT_SUBMIT, object : ServiceListener {
                override fun onSuccess(jsonResp: JsonResp, data: String) {
                    // A refused submit shows the server's error and stays on this screen, so
                    // Submit can be tapped again.
                    if (jsonResp.responseCode != 200) return showServerError(gson, customDialog, jsonResp)
                    // The status text returned by the server becomes the message of the success
                    // dialog.
                    done(gson.fromJson(jsonResp.strResponse, LetterRequestSubmit::class.java).status!!)
                }

                override fun onFailure(jsonResp: JsonResp, data: String) {
                    customDialog.showDialog(activity!!.supportFragmentManager, data, true)
                }
            }))
        }
        // Cancel sends nothing, because the permit was already saved by ExitPermitNext; it only
        // shows the save-for-later message.
        tvCancel.setOnClickListener { done(getString(R.string.saveforlater_popup)) }
    }

    /** Tells the outcome, then goes back to the exit permit screen. */
    private fun done(message: String) {
        // Navigation waits for OK, so the user always sees the outcome first.
        customDialog.showDialog(activity!!.supportFragmentManager, message, R.drawable.success, getString(R.string.okay),
                object : CustomDialog.BtnOkClick {
                    override fun clicked() = home.navigateBack()
                })
    }
}
