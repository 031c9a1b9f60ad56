/*
 * Shows the details of one request identified by the "itemkey" argument. onViewCreated sends the
 * person id and item key through details(), and onSuccess renders the first worklist entry with
 * the shared showReview helper and wires up the attachment link. details() is open so a subclass
 * can point the same screen at another endpoint. While resumed, the host's action bar shows a back
 * bar titled with the approvals string, and its left icon navigates back. The other bar callbacks
 * and item clicks do nothing.
 */
package com.quatezo.PIH.views.fragments.actions

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import com.quatezo.PIH.views.fragments.notification.showError
import java.util.HashMap
import javax.inject.Inject
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.notiApply.NotiDetailsSummary
import com.quatezo.PIH.views.fragments.notification.previewAttachment
import com.quatezo.PIH.views.fragments.notification.showBackBar
import com.quatezo.PIH.views.fragments.notification.showReview
import kotlinx.android.synthetic.main.notification_review.*

/**
 * Details of one of the user's pending requests: its details, attachment and approval history so far.
 */
open class ActionRequestReview : Fragment(), ServiceListener, OnItemClickListener, ActionBarIconlistener {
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
    lateinit var customListDialog: CustomListDialog
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    // Set in onAttach, and the host must implement HomeActivityListener.
    private lateinit var homeActivityListener: HomeActivityListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
        homeActivityListener = context as HomeActivityListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.notification_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injected map is shared, so it is cleared before the two keys are set.
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        // A missing arguments bundle throws, while a missing itemkey reads as 0.
        hashMap["itemkey"] = arguments!!.getInt("itemkey")
        // The response is reported under REQ_NOTI_HISTORY whichever endpoint details() uses.
        details(hashMap).enqueue(RequestCallback(activity!!, RequestCode.REQ_NOTI_HISTORY, this))
    }

    /** A pending request's details; the history tab reads a finished one's. */
    protected open fun details(map: HashMap<String, Any>) = apiService.getNotificationDetails(map)

    override fun onResume() {
        super.onResume()
        homeActivityListener.showBackBar(this, getString(R.string.approvals).toUpperCase())
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // Responses that arrive after the view is destroyed are ignored.
        if (view == null) return
        if (jsonResp.responseCode != 200) return onFailure(jsonResp, data)
        // Only the first worklist entry is shown. A null result or an empty worklist returns
        // without changing the screen.
        val d = gson.fromJson(jsonResp.strResponse, NotiDetailsSummary::class.java)?.worklist?.firstOrNull() ?: return
        // showReview is given the "ACTIONS" label and this fragment as its item-click listener,
        // whose handler is empty.
        view!!.showReview(d, "ACTIONS", this)
        // The listener captures d, so the preview uses the attachment of this response's entry.
        tv_review_attachment.setOnClickListener { previewAttachment(apiService, commonMethods, d) }
    }

    // showError receives the raw response and the callback's fallback text.
    override fun onFailure(jsonResp: JsonResp, data: String) = customDialog.showError(this, gson, jsonResp, data)

    override fun onItemClick(position: Any?) {}

    // The left icon is the back icon of the bar set up in onResume.
    override fun onLeftIconClicked() = homeActivityListener.navigateBack()

    override fun onRighIconClicked() {}

    override fun onRightLabelClicked() {}
}
