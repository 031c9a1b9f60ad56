/*
 * Shows the last review step of a letter request before it is submitted. onCreate reads the form
 * fields, comments, transaction id and person id from the arguments, and onActivityCreated then
 * uses them to fill two lists and set up the buttons. The approver list is fetched over the
 * network and its reply reaches this fragment's own onSuccess and onFailure. The submit call uses
 * a separate inline listener, so the two replies are handled apart. After a successful submit or a
 * cancel, the user is sent on through homeActivityListener with the person id.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestSubmit

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.newrelic.agent.android.instrumentation.Instrumented
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ApproverListLetterRequestAdapter
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.IdValueData
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.letterRequest.LetterReqApproverListResp
import com.quatezo.PIH.model.letterRequest.LetterRequestSubmit
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.Base.BaseFragment

@Instrumented
class LetterRequestMasterSubmitFragment : BaseFragment(), ServiceListener, LetterRequestMasterListAdapter.onClickListener {

    /**
     * Called by the field list adapter when an attachment row is tapped; it opens a preview of
     * that file.
     */
    override fun onAttachmentClick(fileName: String, path: String) {
        showBaseFilePreview(fileName, path)
    }


    private lateinit var dataMap: HashMap<String, String>
    private lateinit var uiDataMap: HashMap<Int, IdValueData>
    var masterLetterRequestModel: LetterRequestModel?=null
    /**
     * Stays -1 until the arguments supply TRXID, and while it is -1 the submit button does
     * nothing.
     */
    var trxId = -1
    private val uiDataList =
        mutableListOf<IdValueData>()
    private var comments = ""
    var selectUserId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dataMap = it.getSerializable("LetterRequestShareData") as HashMap<String, String>
            uiDataMap =
                    it.getSerializable("LetterRequestShareUiData") as HashMap<Int, IdValueData>
            masterLetterRequestModel = it.getParcelable("MLETTERTYPE") as LetterRequestModel
            trxId = it.getInt("TRXID")
            // The "Comments" entry is shown separately; the rest go to the list
            for (i in 0 until uiDataMap.size) {
                // The keys must run from 0 to size-1 with no gaps. For example, with size 3 and
                // keys 0, 1 and 3, uiDataMap[2] is null and the !! throws.
                val data = uiDataMap[i]!!
                if (data.id == "Comments")
                    comments = data.value
                else uiDataList.add(data)
            }
            // Bundle.getInt returns 0 when PersonId is missing, so selectUserId would become 0
            // rather than staying -1.
            selectUserId = it.getInt("PersonId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.letter_request_master_submit_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.rv_uiData).layoutManager =
            LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_approverList).layoutManager =
            LinearLayoutManager(context)
        // The approver fetch runs asynchronously and fills rv_approverList later, in
        // onSuccessGetListOfApprovers. getUiList binds the local field list straight away.
        getApproversList()
        getUiList()
        // trxId is copied into this map once, here, so the submit request uses the value set in
        // onCreate.
        val hashData = HashMap<String, Any>()
        hashData["trxid"] = trxId
        view!!.findViewById<AppCompatTextView>(R.id.tvSubmitBtn).setOnClickListener {
            if (trxId != -1) {
                showProgress()
                apiService.getSubmitStatus(hashData).enqueue(
                    RequestCallback(this, object : ServiceListener {
                        override fun onSuccess(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            // A success callback with any code other than 200 only hides the
                            // progress and shows no message.
                            if (jsonResp.responseCode == 200) {
                                val approver = gson.fromJson<LetterRequestSubmit>(jsonResp.strResponse, LetterRequestSubmit::class.java)
                                // The status text from the response becomes the dialog message,
                                // and a null status makes the !! throw.
                                customDialog.showDialog(fragmentManager!!, approver.status!!, R.drawable.success, context!!.getString(R.string.okay), object: CustomDialog.BtnOkClick {
                                    override fun clicked() {
                                        val bundle = Bundle()
                                        bundle.putInt("PersonId", selectUserId)
                                        bundle.putParcelable("parseData", masterLetterRequestModel)
                                        // Moves to the LETTER_REQUEST_CHILD screen with the person
                                        // id and the master letter model.
                                        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_CHILD, bundle, true, true)
                                    }
                                })
                            }
                        }

                        override fun onFailure(jsonResp: JsonResp, data: String) {
                            hideProgress()
                            showErrorAlert(jsonResp.errorMsg)
                        }


                    })
                )
            }
        }
        view!!.findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            // Cancel submits nothing. It shows the save-for-later message and, on OK, returns to
            // the LETTER_REQUEST screen with only the person id.
            customDialog.showDialog(fragmentManager!!, context!!.getString(R.string.saveforlater_popup), R.drawable.success, context!!.getString(R.string.okay), object: CustomDialog.BtnOkClick {
                override fun clicked() {
                    val bundle = Bundle()
                    bundle.putInt("PersonId", selectUserId)
                    homeActivityListener.switchFragments(Constant.LETTER_REQUEST, bundle, true, true)
                }
            })
        }
        // Comments that are empty or contain only whitespace are shown as "-".
        view!!.findViewById<AppCompatTextView>(R.id.tvComments).text =
            if (comments.isBlank()) "-" else comments


    }

    private fun getUiList() {
        val adapter = LetterRequestMasterListAdapter(context!!, uiDataList, this)
        view!!.findViewById<RecyclerView>(R.id.rv_uiData).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.setTitle(getString(R.string.letter_request))
    }

    fun getApproversList() {
        showProgress()
        val map = HashMap<String, Any>()
        map["trxid"] = trxId
        apiService.getListOfApproversLetterRequest(map)
            .enqueue(
                RequestCallback(
                    activity!!,
                    RequestCode.REQ_GET_LIST_OF_APPROVERS,
                    this
                )
            )
    }

    /**
     * Only the approver-list request is routed here. Any other request code, or a code other than
     * 200, just hides the progress.
     */
    override fun onSuccess(jsonResp: JsonResp, data: String) {
        hideProgress()
        if (jsonResp.requestCode == RequestCode.REQ_GET_LIST_OF_APPROVERS && jsonResp.responseCode == 200) {
            onSuccessGetListOfApprovers(jsonResp)
            Log.e("reviewres", jsonResp.strResponse)
        }
    }

    private fun onSuccessGetListOfApprovers(jsonResp: JsonResp) {
        val resp = gson.fromJson<LetterReqApproverListResp>(jsonResp.strResponse, LetterReqApproverListResp::class.java)
        // A null approvers list gives null here, which is not false, so null and empty lists both
        // leave rv_approverList without an adapter.
        if (resp.approvers?.isEmpty() == false) {
            view!!.findViewById<RecyclerView>(R.id.rv_approverList)?.apply {
                adapter = ApproverListLetterRequestAdapter(this@LetterRequestMasterSubmitFragment.context!!, resp.approvers)
            }
        }
    }

    /**
     * Handles a failed approver fetch. The submit call reports its own failures through its inline
     * listener.
     */
    override fun onFailure(jsonResp: JsonResp, data: String) {
        hideProgress()
        showErrorAlert(jsonResp.errorMsg)
    }

}
