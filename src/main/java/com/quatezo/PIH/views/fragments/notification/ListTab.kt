package com.quatezo.PIH.views.fragments.notification

import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.google.gson.Gson
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.utils.RequestCallback
import kotlinx.android.synthetic.main.resign_history_list_fragment.*
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Fills a refreshable list tab (resign_history_list_fragment) from `call`, now and on each pull: `show` gets the answer and
 * returns how many rows it shows (none shows "no data"); an error shows the server's message. Returns the reload.
 */
internal fun Fragment.listTab(customDialog: CustomDialog, gson: Gson, code: Int, call: () -> Call<ResponseBody>, show: (String) -> Int): () -> Unit {
    val listener = object : ServiceListener {
        override fun onSuccess(jsonResp: JsonResp, data: String) {
            if (view == null) return
            if (jsonResp.responseCode != 200) return onFailure(jsonResp, data)
            srfl_history.isRefreshing = false
            actvNoDataFound.visibility = if (show(jsonResp.strResponse) == 0) View.VISIBLE else View.GONE
        }

        override fun onFailure(jsonResp: JsonResp, data: String) {
            srfl_history?.isRefreshing = false
            customDialog.showError(this@listTab, gson, jsonResp, data)
        }
    }
    val load = {
        srfl_history.isRefreshing = true
        call().enqueue(RequestCallback(activity!!, code, listener))
    }
    rv_history.layoutManager = LinearLayoutManager(context)
    srfl_history.setOnRefreshListener { load() }
    load()
    return load
}
