/*
 * Shows the final review screen of a resignation request and sends it for submission. onCreate
 * splits the argument map into list rows and a separate comments value. onActivityCreated sets up
 * both RecyclerViews, starts the approver request, binds the rows and wires the Submit and Cancel
 * buttons. The approver reply comes back through this fragment's own ServiceListener methods,
 * routed by request code, while the submit call uses its own anonymous listener. Confirming either
 * the submit-success dialog or the cancel dialog publishes a refresh event on RxBus and then
 * navigates back.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationSubmit

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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

/**
 * Acts as the ServiceListener for the approver request and as the click listener for attachment
 * rows in the field list.
 */
class ResignationSubmitFragment: BaseFragment(), ServiceListener, LetterRequestMasterListAdapter.onClickListener {

    private lateinit var dataMap: HashMap<String, String>
    /**
     * Keys must run from 0 to size-1 with no gaps, because onCreate looks rows up by index and
     * force-unwraps them; a missing index throws.
     */
    private lateinit var uiDataMap: HashMap<Int, IdValueData>
    /**
     * The value -1 means no transaction, and in that case the submit button does nothing.
     */
    var trxId : Int = -1
    private val uiDataList = mutableListOf<IdValueData>()
    private var comments : String =""


    /**
     * Called by LetterRequestMasterListAdapter when a row's attachment is tapped; it opens the
     * shared file preview from BaseFragment.
     */
    override fun onAttachmentClick(fileName: String, path: String) {
        showBaseFilePreview(fileName, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must be set: dataMap and uiDataMap are lateinit and are read later in
            // getApproversList and below. A missing "TRXID" gives 0 from getInt, not -1.
            dataMap = it.getSerializable("ShareData") as HashMap<String, String>
            uiDataMap = it.getSerializable("ShareUiData") as HashMap<Int, IdValueData>
            trxId = it.getInt("TRXID")
            // The "Comments" entry is shown separately; all other entries go to the list
            var i =0
            // Example: a map of {0: Reason, 1: Comments, 2: Date} leaves uiDataList as [Reason,
            // Date], and comments holds the value of entry 1.
            while (i<uiDataMap.size){
                val data= uiDataMap[i]!!
                if(data.id=="Comments"){
                    comments=data.value
                } else{
                    uiDataList.add(data)
                }
                i++
            }

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.resignation_master_submit_fragment, container, false)
        return rootView
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // view is non-null here because onCreateView has already returned the inflated rootView.
        @SuppressLint("WrongViewCast") var uiSubmitDatarv = view!!.findViewById<RecyclerView>(R.id.rv_uiData)
        uiSubmitDatarv.layoutManager = LinearLayoutManager(context)


        @SuppressLint("WrongViewCast") var rvListOfApproval = view!!.findViewById<RecyclerView>(R.id.rv_approverList)
        rvListOfApproval.layoutManager = LinearLayoutManager(context)

        // Shows the progress indicator; onSuccess or onFailure hides it when the approver reply
        // arrives.
        getApproversList()
        getUiList()

        // Built once, so the submit body carries the trxId read in onCreate, and that is its only
        // field.
        val hashData : HashMap<String, Any> = HashMap()
        hashData["trxid"] = trxId
        val submitTv = view!!.findViewById<AppCompatTextView>(R.id.tvSubmitBtn)
        submitTv.setOnClickListener{
            // With trxId -1 the click does nothing and shows no message.
            if(trxId!=-1) {
                showProgress()
                val mService =
                    apiService.getSubmitStatus(hashData)

                val mRequestCallBack = RequestCallback(
                    this,
                    object : ServiceListener {
                        override fun onSuccess(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            // A reply other than 200 only hides the progress indicator; no dialog
                            // is shown.
                            if (jsonResp.responseCode == 200) {
                                val reSubmit = gson.fromJson(
                                    jsonResp.strResponse,
                                    LetterRequestSubmit::class.java
                                )
                                // The dialog text is the server's status field; a null status
                                // throws here.
                                customDialog.showDialog(
                                    fragmentManager!!,
                                    reSubmit.status!!,
                                    R.drawable.success,
                                    context!!.getString(R.string.okay),
                                    object : CustomDialog.BtnOkClick {
                                        override fun clicked() {
                                            // The refresh event is published before navigating
                                            // back, so subscribers reload while this screen
                                            // closes.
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
                    })
                mService.enqueue(mRequestCallBack)
            }
        }

        val cancelTv = view!!.findViewById<AppCompatTextView>(R.id.tvCancel)
        // Cancel makes no API call; it only shows the save-for-later message and leaves after OK.
        cancelTv.setOnClickListener{
            customDialog.showDialog(fragmentManager!!,
                context!!.getString(R.string.saveforlater_popup)
                ,R.drawable.success,context!!.getString(R.string.okay), object : CustomDialog.BtnOkClick {
                    override fun clicked() {
                        RxBus.publish(RxEvent.EventRefresh(true))
                        homeActivityListener.navigateBack()
                    }
                })
        }

        val commentsTv = view!!.findViewById<AppCompatTextView>(R.id.tvComments)
        commentsTv.text = if (comments.isBlank()) "-" else comments

    }


    private fun getUiList() {
        // Looks up the same RecyclerView that onActivityCreated gave a layout manager, and passes
        // this fragment as the row click listener.
        @SuppressLint("WrongViewCast") val uiSubmitDatarv = view!!.findViewById<RecyclerView>(R.id.rv_uiData)
        uiSubmitDatarv.adapter = LetterRequestMasterListAdapter(
            context!!,
            uiDataList,
            this
        )
    }


    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored when the user returns from another
        // screen.
        homeActivityListener.setTitle(getString(R.string.resignation))
    }

    fun getApproversList() {
        showProgress()

        val requestMap = HashMap<String, Any>()
        requestMap["trxid"] = trxId
        // Throws if dataMap has no "personid" entry, because the cast to String does not accept
        // null.
        requestMap["P_PERSON_ID"] = dataMap["personid"] as String

        val mgetApproverList =
            apiService.getListOfApproversLetterRequest(requestMap)

        val mRequestCallBack =
            RequestCallback(activity as FragmentActivity, RequestCode.REQ_GET_LIST_OF_APPROVERS, this)
        mgetApproverList.enqueue(mRequestCallBack)
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        hideProgress()

        // Only the approver request is handled; any other request code just hides the progress
        // indicator.
        when (jsonResp.requestCode) {
            RequestCode.REQ_GET_LIST_OF_APPROVERS -> {
                if(jsonResp.responseCode== 200) {
                    onSuccessGetListOfApprovers(jsonResp)
                    Log.e("reviewres", jsonResp.strResponse)
                }
            }
        }
    }


    private fun onSuccessGetListOfApprovers(jsonResp: JsonResp) {


        val resp: LetterReqApproverListResp = gson.fromJson(
            jsonResp.strResponse,
            LetterReqApproverListResp::class.java
        )

        // A null or empty approver list leaves the approver RecyclerView without an adapter, so it
        // shows nothing.
        if (resp.approvers != null && resp.approvers!!.isNotEmpty()) {

            @SuppressLint("WrongViewCast") val rvListOfApproval = view!!.findViewById<RecyclerView>(R.id.rv_approverList)
            rvListOfApproval.adapter =
                ApproverListLetterRequestAdapter(
                    context!!,
                    resp.approvers!!
                )
        }
    }

    /**
     * Handles failures of the approver request and shows the server's error message.
     */
    override fun onFailure(jsonResp: JsonResp, data: String) {
        hideProgress()
        showErrorAlert(jsonResp.errorMsg)
    }

}
