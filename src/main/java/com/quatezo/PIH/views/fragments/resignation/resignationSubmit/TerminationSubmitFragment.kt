/*
 * Shows a termination request's details and approvers before final submission, then submits it by
 * transaction id. onCreate unpacks the argument maps into fields. onActivityCreated reads those
 * fields to start the approver request, fill the detail list and wire the buttons. The fragment is
 * itself the ServiceListener for the approver request and tells results apart by request code,
 * while submission uses its own inline listener. After a successful submit the OK button, or the
 * cancel button after a save-for-later message, publishes a refresh event on RxBus and navigates
 * back.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationSubmit

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ApproverListLetterRequestAdapter
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.letterRequest.LetterReqApproverListResp
import com.quatezo.PIH.model.letterRequest.LetterRequestSubmit
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestSubmit.LetterRequestMasterListAdapter
import kotlinx.android.synthetic.main.termination_master_submit_fragment.*
import kotlinx.android.synthetic.main.termination_master_submit_fragment.view.*

class TerminationSubmitFragment : BaseFragment() ,ServiceListener,LetterRequestMasterListAdapter.onClickListener{
    // Stays -1 only when there are no arguments; Bundle.getInt returns 0 for a missing "TRXID", so
    // that case passes the submit guard.
    private var trxId = -1
    private lateinit var dataMap: HashMap<String, String>
    private lateinit var uiDataMap:HashMap<Int, IdValueData>
    private val uiDataList= mutableListOf<IdValueData>()
    // Filled from the entry whose id is "Comments"; if several share that id, the last one by
    // index wins.
    private var comments= ""

    // Called by LetterRequestMasterListAdapter when a listed attachment is tapped.
    override fun onAttachmentClick(fileName: String, path: String) {
        showBaseFilePreview(fileName, path)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{
            // "ShareData" must be supplied; without arguments dataMap stays uninitialised and
            // getApproversList throws on first access.
            dataMap = it.getSerializable("ShareData") as HashMap<String, String>
            uiDataMap = it.getSerializable("ShareUiData") as HashMap<Int, IdValueData>
            trxId = it.getInt("TRXID")

            // UI entries are keyed by position; the "Comments" entry is shown separately
            for(index in 0 until uiDataMap.size){
                // Keys must run contiguously from 0 to size-1; a gap yields null and the !! on the
                // next line throws.
                val data = uiDataMap[index]
                if(data!!.id == "Comments"){
                    comments = data.value
                }else{
                    uiDataList.add(data)
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.termination_master_submit_fragment, container, false)
        return rootView
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is non-null here because onCreateView has already returned rootView.
        view!!.rv_uiData.layoutManager = LinearLayoutManager(context)		// for uidata
        view!!.rv_approverList.layoutManager = LinearLayoutManager(context)	// for approver list
        // This request runs asynchronously and its adapter is set later in
        // onSuccessGetListOfApprovers, whereas getUiList sets its adapter immediately.
        getApproversList()
        getUiList()


        // Built once, so every submit click sends the trxId read in onCreate.
        var hashData = HashMap<String,Any>()
        hashData["trxid"]=trxId

        view!!.tvSubmitBtn.setOnClickListener {
            if(trxId!=-1) {
                showProgress()
                apiService
                    .getSubmitStatus(hashData)
                    .enqueue(
                        RequestCallback(
                            this,
                            object : ServiceListener {
                                override fun onSuccess(jsonResp: JsonResp, data: String) {
                                    hideProgress()
                                    // A success callback with any other response code hides the
                                    // progress indicator and shows nothing else.
                                    if (jsonResp.responseCode == 200) {
                                        val order: LetterRequestSubmit = gson.fromJson(jsonResp.strResponse,
                                            LetterRequestSubmit::class.java)
                                        // Throws if the response carries no status, because status
                                        // is unwrapped with !!.
                                        customDialog.showDialog(fragmentManager!!, order.status!!,
                                            R.drawable.success, context!!.getString(R.string.okay), object : CustomDialog.BtnOkClick{
                                                override fun clicked() {
                                                    // The refresh event lets RxBus subscribers reload
                                                    // before this screen is popped.
                                                    RxBus.publish(RxEvent.EventRefresh(true))
                                                    homeActivityListener.navigateBack()
                                                }

                                            })
                                    }
                                }
                                override fun onFailure(jsonResp: JsonResp, data: String) {
                                    hideProgress()
                                    showErrorAlert(jsonResp.errorMsg)

                                }
                            }
                        )
                    )
            }
        }

        view!!.tvCancel.setOnClickListener {
            // No request is sent here; the dialog only confirms, then navigates back the same way
            // a successful submit does.
            customDialog.showDialog(fragmentManager!!, context!!.getString(R.string.saveforlater_popup),
                R.drawable.success, context!!.getString(R.string.okay), object : CustomDialog.BtnOkClick{
                    override fun clicked() {
                        RxBus.publish(RxEvent.EventRefresh(true))
                        homeActivityListener.navigateBack()
                    }

                })
        }
        // Runs after onCreate has set comments; a blank value is shown as "-".
        view!!.tvComments.text = if(comments.isBlank()) "-" else comments
    }
    private fun getUiList(){
        rv_uiData.adapter =
            LetterRequestMasterListAdapter(
                context!!,
                uiDataList, this)

    }
    override fun onResume() {
        super.onResume()
        homeActivityListener.setTitle(getString(R.string.termination))

    }
    override fun onSuccess(jsonResp: JsonResp, data: String) {
        hideProgress()
        // Only the approver request is routed to this listener, so results with other codes just
        // hide the progress indicator.
        if (jsonResp.requestCode== RequestCode.REQ_GET_LIST_OF_APPROVERS) {
            if (jsonResp.responseCode == 200) {
                onSuccessGetListOfApprovers(jsonResp)
                Log.e("reviewres",jsonResp.strResponse)
            }
        }
    }
    // Handles failures for any request code that uses this fragment as its listener, including the
    // approver request.
    override fun onFailure(jsonResp: JsonResp, data: String) {
        hideProgress()
        showErrorAlert(jsonResp.errorMsg)
    }


    fun getApproversList(){
        showProgress()
        val paramsApprovers = HashMap<String, Any>()
        paramsApprovers["trxid"] = trxId
        // Throws if dataMap has no "personid", because the null value is cast to String.
        paramsApprovers["P_PERSON_ID"] = dataMap["personid"] as String
        // Passing the request code lets onSuccess recognise this response among others that reach
        // the same listener.
        apiService.getListOfApproversLetterRequest(paramsApprovers)
            .enqueue(RequestCallback(this@TerminationSubmitFragment.activity!!, RequestCode.REQ_GET_LIST_OF_APPROVERS, this))
    }


    private fun onSuccessGetListOfApprovers(jsonResp: JsonResp) {
        val resp = gson.fromJson(
            jsonResp.strResponse,
            LetterReqApproverListResp::class.java
        )
        // With a null or empty approver list no adapter is set, so the approver list stays empty
        // on screen.
        if(resp.approvers !=null && !resp.approvers.isNullOrEmpty()){
            rv_approverList.adapter =
                ApproverListLetterRequestAdapter(
                    context!!,
                    resp.approvers!!
                )
        }

    }

}
