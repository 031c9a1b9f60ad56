/*
 * Shared helpers for the leave screens. send queues a Retrofit call with a RequestCallback and
 * routes the answer: a 200 response code goes to the caller's ok block, and anything else shows a
 * dialog. BackBar and showBar set up the host activity's action bar for child screens, and onText
 * turns an EditText's edits into a plain string callback. Every helper reaches the host through
 * home, so it only works in an activity that implements HomeActivityListener.
 */
package com.quatezo.PIH.views.fragments.leave

import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.utils.RequestCallback
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Throws if the fragment is detached or its activity does not implement HomeActivityListener.
 */
internal val Fragment.home get() = activity as HomeActivityListener

/** Sends the call: a 200 answer goes to ok, another answer or a failure shows the server's message; done runs either way. */
internal fun Fragment.send(call: Call<ResponseBody>, code: Int, customDialog: CustomDialog, gson: Gson, done: () -> Unit = {}, ok: (String) -> Unit) {
    call.enqueue(RequestCallback(code, object : ServiceListener {
        override fun onSuccess(jsonResp: JsonResp, data: String) {
            // The answer can arrive after the fragment's view is gone; returning here skips done,
            // ok and the dialog, so no view is touched.
            if (view == null) return
            // done runs before ok or the dialog, so a caller's spinner stops before the list is
            // rebuilt.
            done()
            // When serverMessage gives null, the generic internal_server_err text is shown
            // instead.
            if (jsonResp.responseCode == 200) ok(jsonResp.strResponse)
            else activity?.supportFragmentManager?.let { customDialog.showDialog(it, jsonResp.serverMessage(gson) ?: getString(R.string.internal_server_err), true) }
        }

        override fun onFailure(jsonResp: JsonResp, data: String) {
            if (view == null) return
            done()
            // On failure, the callback's data string is shown as the message as it stands.
            activity?.supportFragmentManager?.let { customDialog.showDialog(it, data, true) }
        }
    }))
}

/** A leave screen opened over another: the left icon goes back. */
internal interface BackBar : ActionBarIconlistener {
    /**
     * The cast means only Fragments may implement BackBar.
     */
    override fun onLeftIconClicked() = (this as Fragment).home.navigateBack()
    override fun onRighIconClicked() {}
    override fun onRightLabelClicked() {}
}

/**
 * The title is upper-cased in the default locale, and right (default -1) goes to setRightIcon
 * unchanged.
 */
internal fun <T> T.showBar(title: Int, right: Int = -1) where T : Fragment, T : ActionBarIconlistener {
    home.setTitle(getString(title).toUpperCase())
    home.setLeftIcon(R.drawable.back_white)
    home.setRightIcon(right)
    home.setActionBarListener(this)
}

/**
 * Only afterTextChanged forwards, once per edit, with the whole current text; the watcher is not
 * kept, so it cannot be removed later.
 */
internal fun EditText.onText(changed: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) = changed(s.toString())
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
})
