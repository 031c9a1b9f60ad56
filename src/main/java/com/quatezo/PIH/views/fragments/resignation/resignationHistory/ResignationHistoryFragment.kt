/*
 * Shows the signed-in person's resignation history in a pull-to-refresh list and lets the user
 * open or delete entries. Every refresh (on activity creation, on resume, on a swipe, after a
 * delete) sends the person ID to the history endpoint. A 200 response is parsed into
 * TerminationHistory, switches between the empty message and the list, and replaces the adapter's
 * rows. The adapter calls back here: a tapped row is published on RxBus, and a delete is confirmed
 * in a dialog, sent to the server, published, and followed by a reload. The swipe layout's
 * refreshing spinner serves as the progress indicator.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationHistory

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.termination.TerminationHistory
import com.quatezo.PIH.model.termination.TerminationHistoryDetail
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.views.Base.BaseFragment

class ResignationHistoryFragment : BaseFragment(), ResignationHistoryListAdapter.CallBackHistoryAdapter {

    private var resignationHistoryListAdapter: ResignationHistoryListAdapter? = null

    /**
     * Request parameters are reused across calls; only "personid" is written, and it is
     * overwritten on each request.
     */
    val dataMap = HashMap<String, String>()

    override fun onClickItem(datum: TerminationHistoryDetail, pos: Int) {
        RxBus.publish(RxEvent.LoadResignationData(datum))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.resign_history_list_fragment, container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history each time the fragment returns to the foreground, so changes made
        // elsewhere appear.
        onRefreshListener.onRefresh()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mContext = requireActivity()
        val rv_history = view!!.findViewById<RecyclerView>(R.id.rv_history)
        rv_history.layoutManager = LinearLayoutManager(mContext)

        // The adapter starts empty and is assigned before the first refresh, so the success
        // handler in makeAPICall has an adapter to fill.
        resignationHistoryListAdapter =
            ResignationHistoryListAdapter(
                mContext,
                mutableListOf(),
                this
            )

        onRefreshListener.onRefresh()

        // The same listener serves the pull gesture, onResume and the initial load, so all three
        // run the same request.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srfl_history).setOnRefreshListener(onRefreshListener)

        rv_history.adapter = resignationHistoryListAdapter
    }


    /**
     * This is declared as a property so one instance can be shared; its body only starts the
     * request.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        makeAPICall()
    }

    /**
     * Starts the spinner, posts the current person ID and handles the answer asynchronously. On
     * failure, or on a success whose code is not 200, it only stops the spinner and leaves the
     * current rows and visibility as they were.
     */
    private fun makeAPICall() {
        showProgress()
        dataMap["personid"] = sessionManager.getPersonID()
        apiService.getResignationHistory(dataMap)
                .enqueue(RequestCallback(this, object : ServiceListener {

                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        if (jsonResp.getResponseCode() == 200) {
                            val arrayResignHistory = gson.fromJson(jsonResp.getStrResponse(),
                                TerminationHistory::class.java)

                            // no results: show the empty message instead of the list
                            if(arrayResignHistory.terminationHistoryDetail.isEmpty())
                            {
                                view!!.findViewById<AppCompatTextView>(R.id.actvNoDataFound)?.visibility = View.VISIBLE
                                view!!.findViewById<RecyclerView>(R.id.rv_history)?.visibility = View.GONE
                            }
                            else{
                                view!!.findViewById<AppCompatTextView>(R.id.actvNoDataFound)?.visibility = View.GONE
                                view!!.findViewById<RecyclerView>(R.id.rv_history)?.visibility = View.VISIBLE
                            }

                            // An empty result is still passed to the adapter, so rows from the
                            // previous load are cleared.
                            resignationHistoryListAdapter?.setDataSet(arrayResignHistory.terminationHistoryDetail)
                        }
                    }

                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                    }
                }))
    }

    /**
     * Runs when a row's delete icon is tapped. The server is called only after the user confirms,
     * and cancelling does nothing.
     */
    override fun onDelete(data: TerminationHistoryDetail) {
        customDialog.showDialog(requireFragmentManager(), getString(R.string.delete_history_message),
            getString(R.string.confirm), getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
                override fun clicked() {
                    callDeleteApi(data)
                }
            }, object : CustomDialog.BtnDenyClick {
                override fun clicked() {

                }
            })
    }

    /**
     * Deletes by transaction ID, which must be non-null. On success it publishes the deleted
     * record and then reloads the list, so the removed row disappears. The success callback names
     * its string parameter dat, so data there still refers to the deleted record.
     */
    private fun callDeleteApi(data: TerminationHistoryDetail) {
        showProgress()
        apiService.deleteHistory(data.tRANSACTIONID!!)
            .enqueue(
                RequestCallback(this, object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, dat: String) {
                        hideProgress()
                        RxBus.publish(RxEvent.DeleteResignationData(data))
                        makeAPICall()
                    }
                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                    }
                })
            )
    }

    /**
     * Reuses the swipe layout's refreshing state as the progress indicator for both the list load
     * and the delete.
     */
    override fun showProgress() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srfl_history)?.isRefreshing = true
    }

    override fun hideProgress() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srfl_history)?.isRefreshing = false
    }

}
