/*
 * Lets the user pick a request type and hands it to the NotificationFragment found under the tag
 * Constant.NOTIFICATIONS, then navigates back. Tapping the request type field fetches the
 * notification history, collects its distinct request names and lists them in a CustomListDialog;
 * choosing one writes it into the field. On each resume the action bar gets a back arrow through
 * showBackBar, and its left icon navigates back.
 */
package com.quatezo.PIH.views.fragments.notification

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.notificationmodel.NHistorySummary
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.notification_filter.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Filter for the approvals history by request type: the types come from the history; Filter hands the choice back.
 */
class NotificationFilter : Fragment(), ServiceListener, ActionBarIconlistener {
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
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customListDialog: CustomListDialog

    private lateinit var homeActivityListener: HomeActivityListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
        // The cast throws unless the host activity implements HomeActivityListener. The reference
        // is kept for the action bar and navigation calls.
        homeActivityListener = context as HomeActivityListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.notification_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The history is fetched on every tap, with no caching, so the type list follows the
        // latest answer.
        edt_request_type.setOnClickListener {
            hashMap.clear()
            hashMap["personid"] = sessionManager.personID
            apiService.getNotificationHistory(hashMap).enqueue(RequestCallback(activity!!, RequestCode.REQ_NOTI_HISTORY, this))
        }
        acb_apply_filter.setOnClickListener {
            (fragmentManager!!.findFragmentByTag(Constant.NOTIFICATIONS) as NotificationFragment).filterType = edt_request_type.text.toString()
            // filterType is set before going back, so the NotificationFragment reads the new value
            // when its view is rebuilt; there, a non-empty value selects the History page.
            homeActivityListener.navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.showBackBar(this, getString(R.string.filter).toUpperCase())
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        if (view == null) return
        // data is passed on as the fallback text, used when the server gives no message.
        if (jsonResp.responseCode != 200) return onFailure(jsonResp, data)
        // Request names come from every history entry, with nulls dropped and duplicates removed
        // in first-seen order. For example, names Leave, Letter, Leave give the list Leave,
        // Letter. A null or empty history gives an empty list.
        val types = gson.fromJson(jsonResp.strResponse, NHistorySummary::class.java)?.historylist.orEmpty().mapNotNull { it.requestname }.distinct()
        customListDialog.showDialog(activity!!, context!!, getString(R.string.request_type), object : CustomListDialog.OnDialogClick {
            // which is an index into types, the same list given to MenuAdapter, so the chosen
            // position maps to the shown name.
            override fun onClick(dialog: DialogInterface, which: Int) = edt_request_type.setText(types[which])
        }, MenuAdapter(context!!, types, Constant.MenuFlag.DIALOG))
    }

    override fun onFailure(jsonResp: JsonResp, data: String) = customDialog.showError(this, gson, jsonResp, data)

    /**
     * The back arrow set by showBackBar returns to the previous screen without changing
     * filterType.
     */
    override fun onLeftIconClicked() = homeActivityListener.navigateBack()

    override fun onRighIconClicked() {}

    override fun onRightLabelClicked() {}
}
