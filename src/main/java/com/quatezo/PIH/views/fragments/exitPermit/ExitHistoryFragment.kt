/*
 * Loads the exit permit history of one person, lists it, and shows the swipe-refresh spinner while
 * each request runs. load() is the only path to the server, and each successful call replaces the
 * adapter with a new one over the fresh list. The adapter reports back through
 * ExitHistorylistener: delete requests go through a confirmation dialog and then the server, and
 * rows that can't be deleted trigger an alert. Nothing is removed locally; the list only changes
 * by reloading.
 */
package com.quatezo.PIH.views.fragments.exitPermit

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.ExitHistoryAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.exitpermit.ExitHistoryList
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.resign_history_list_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Exit permit history tab of "PersonId" of the arguments, else of oneself. It reloads on resume, on
 * pull-to-refresh and after a delete.
 */
class ExitHistoryFragment : Fragment(), ExitHistoryAdapter.ExitHistorylistener {
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.resign_history_list_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout manager is set once, while load() may replace the adapter many times.
        rv_history.layoutManager = LinearLayoutManager(context)
        srfl_history.setOnRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // The spinner is turned on here so it also shows for loads started by onResume and by a
        // delete, not only for pulls.
        srfl_history.isRefreshing = true
        val params = HashMap<String, Any>()
        // An absent key or -1 falls back to the session's person; here the argument stays an Int.
        params["personid"] = arguments?.getInt("PersonId", -1)?.takeIf { it != -1 } ?: sessionManager.getPersonID()
        apiService.getExitHistory(params).enqueue(RequestCallback(activity!!, RequestCode.REQ_EXIT_HISTORY, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, data: String) {
                // A safe call, because the view may have been destroyed by the time the response
                // arrives.
                srfl_history?.isRefreshing = false
                // A non-200 code keeps the old rows; a destroyed view skips binding entirely.
                if (jsonResp.responseCode != 200 || view == null) return
                // A null history list becomes empty, which shows the no-data label and an empty
                // adapter.
                val list = gson.fromJson(jsonResp.strResponse, ExitHistoryList::class.java).exitPermitHistory.orEmpty()
                actvNoDataFound.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                rv_history.adapter = ExitHistoryAdapter(context!!, list, this@ExitHistoryFragment)
            }

            override fun onFailure(jsonResp: JsonResp, data: String) {
                srfl_history?.isRefreshing = false
            }
        }))
    }

    /**
     * Left empty; this screen doesn't act on this adapter callback.
     */
    override fun getBackLeaveItem(position: Int, trxid: Int?) {}

    /**
     * Nothing is sent until Confirm is tapped; Cancel does nothing.
     */
    override fun deleteHistory(position: Int, trxid: Int?) {
        customDialog.showDialog(activity!!.supportFragmentManager, getString(R.string.delete_history_message),
                getString(R.string.confirm), getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
            override fun clicked() {
                apiService.deleteHistory(trxid!!).enqueue(RequestCallback(activity!!, RequestCode.REQ_DELETE_HISTORY, object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) =
                            if (jsonResp.responseCode == 200) load() else showServerError(gson, customDialog, jsonResp)

                    // A transport failure is silent, and the list stays as it was.
                    override fun onFailure(jsonResp: JsonResp, data: String) {}
                }))
            }
        }, object : CustomDialog.BtnDenyClick {
            override fun clicked() {}
        })
    }

    override fun showExitAlert() {
        customDialog.showDialog(activity!!.supportFragmentManager, getString(R.string.exit_cannot_delete), true)
    }
}
