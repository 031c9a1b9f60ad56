/*
 * Shows one person's termination history in a swipe-to-refresh list and lets the user open or
 * delete entries. onCreate reads the person id from the arguments and onActivityCreated wires the
 * list to an adapter. Each onResume fires the refresh listener, which runs makeAPICall to fetch
 * the history and hand it to the adapter. Adapter callbacks return through onClickItem, which
 * publishes the chosen entry on RxBus, and through onDelete, which asks for confirmation, deletes
 * the entry, publishes the deletion and reloads. The swipe layout's refreshing spinner doubles as
 * the progress indicator.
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

class TerminationHistoryFragment : BaseFragment(),
    TerminationHistoryListAdapter.CallBackHistoryAdapter {

    /**
     * -1 stays when no "PersonId" argument is supplied, and it is then sent to the API as the text
     * "-1".
     */
    private var selectUserId = -1
    private lateinit var terminationHistoryListAdapter: TerminationHistoryListAdapter
    val dataMap = HashMap<String, String>()

    /**
     * Reached only for rows whose status is "Saved For Later", because the adapter attaches the
     * click handler only to those rows; pos is not used.
     */
    override fun onClickItem(datum: TerminationHistoryDetail, pos: Int) {
        RxBus.publish(RxEvent.LoadResignationData(datum))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null)
            selectUserId = bundle.getInt("PersonId", -1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is kept for every later method, so they all depend on this having run first.
        rootView = inflater.inflate(R.layout.resign_history_list_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView.findViewById<RecyclerView>(R.id.rv_history).layoutManager =
            LinearLayoutManager(activity)
        // The adapter starts empty; rows appear only once a successful fetch calls setDataSet.
        terminationHistoryListAdapter =
            TerminationHistoryListAdapter(
                activity!!,
                mutableListOf(),
                this
            )

        rootView.findViewById<SwipeRefreshLayout>(R.id.srfl_history)
            .setOnRefreshListener(onRefreshListener)

        rootView.findViewById<RecyclerView>(R.id.rv_history)
            .adapter = terminationHistoryListAdapter
    }

    private fun makeAPICall() {
        showProgress()
        // dataMap is a field reused on every call, so the single key is overwritten each time
        // rather than added; for example id 42 is sent as "42".
        dataMap["personid"] = "" + selectUserId
        apiService.getResignationHistory(dataMap).enqueue(
            RequestCallback(
                this
                , object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        // Only a 200 code changes the screen; any other code leaves the previous
                        // rows and visibility as they were, with the spinner already stopped.
                        if (jsonResp.responseCode == 200) {
                            val resignationHistory = gson.fromJson(
                                jsonResp.strResponse,
                                TerminationHistory::class.java
                            )
                            // An empty history hides the list and shows the no-data text, and the
                            // empty list is still passed below so stale rows are cleared.
                            if (resignationHistory.terminationHistoryDetail.isEmpty()) {
                                rootView.findViewById<AppCompatTextView>(R.id.actvNoDataFound)?.visibility = View.VISIBLE
                                rootView.findViewById<RecyclerView>(R.id.rv_history)?.visibility = View.GONE
                            } else {
                                rootView.findViewById<AppCompatTextView>(R.id.actvNoDataFound)?.visibility = View.GONE
                                rootView.findViewById<RecyclerView>(R.id.rv_history)?.visibility = View.VISIBLE
                            }
                            terminationHistoryListAdapter.setDataSet(resignationHistory.terminationHistoryDetail)
                        }
                    }

                    // A failure only stops the spinner; the list keeps whatever it showed before.
                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                    }
                }))
    }

    /** On refresh listener of the swipe layout */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        makeAPICall()
    }

    override fun onDelete(data: TerminationHistoryDetail) {
        // The deny handler is empty, so cancelling leaves the entry untouched and only confirming
        // reaches callDeleteApi.
        customDialog.showDialog(fragmentManager!!, getString(R.string.delete_history_message), getString(R.string.confirm), getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
            override fun clicked() {
                callDeleteApi(data)
            }
        }, object : CustomDialog.BtnDenyClick {
            override fun clicked() {

            }
        })
    }

    private fun callDeleteApi(data: TerminationHistoryDetail) {
        showProgress()
        // The delete is keyed by the entry's transaction id; a null id makes !! throw before any
        // request is sent.
        apiService.deleteHistory(data.tRANSACTIONID!!).enqueue(
            RequestCallback(
                this
                , object : ServiceListener {
                    // The parameter is named dat so that data inside this block still refers to
                    // the entry being deleted.
                    override fun onSuccess(jsonResp: JsonResp, dat: String) {
                        hideProgress()
                        // Subscribers hear of the deletion first, then the list is refetched so
                        // the removed row disappears.
                        RxBus.publish(RxEvent.DeleteResignationData(data))
                        makeAPICall()
                    }

                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()

                    }
                })
        )

    }

    override fun showProgress() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.srfl_history)?.isRefreshing = true
    }

    override fun hideProgress() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.srfl_history)?.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // onActivityCreated has already set up the adapter by this point, so every return to this
        // screen safely triggers a fresh fetch.
        onRefreshListener.onRefresh()
    }
}
