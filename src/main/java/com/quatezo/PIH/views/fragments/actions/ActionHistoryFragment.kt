/*
 * Lists the user's finished requests through the shared listTab helper, which runs the history
 * request with type ACTION and hands the raw response to the lambda. The lambda parses the
 * response, keeps the rows in list, sets the adapter and returns the row count to the helper. A
 * tap looks up that row's item key in the same list and opens ActionHistoryReview with it.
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
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCode
import java.util.HashMap
import javax.inject.Inject
import com.quatezo.PIH.adapter.ActionRequestsAdapter
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.NHistorySummary
import com.quatezo.PIH.model.notificationmodel.NHistory
import com.quatezo.PIH.views.fragments.notification.listTab
import com.quatezo.PIH.views.fragments.notification.showScreen
import kotlinx.android.synthetic.main.resign_history_list_fragment.*

/**
 * History tab of the actions screen: the user's own requests that were approved or rejected; a tap opens the details.
 */
class ActionHistoryFragment : Fragment(), OnItemClickListener {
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

    // Empty until the first response. onItemClick indexes into this list, so it must hold the same
    // rows as the adapter.
    private var list: List<NHistory> = emptyList()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.resign_history_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request is built inside a lambda, so listTab decides when it runs. It uses a fresh
        // map rather than the injected hashMap.
        listTab(customDialog, gson, RequestCode.REQ_NOTI_HISTORY, { apiService.getNotificationHistory(hashMapOf<String, Any>("personid" to sessionManager.personID, "type" to "ACTION")) }) {
            // A null response or a missing history list gives an empty list.
            list = gson.fromJson(it, NHistorySummary::class.java)?.historylist.orEmpty()
            rv_history.adapter = ActionRequestsAdapter(context!!, list, this, Constant.HISTORY)
            // The size is the lambda's result, handed back to listTab.
            list.size
        }
    }

    override fun onItemClick(position: Any?) {
        val args = Bundle()
        // The position arrives as Any and is cast to Int. The row's itemkey must be present and
        // convertible with toInt.
        args.putInt("itemkey", list[position as Int].itemkey!!.toInt())
        activity!!.showScreen(ActionHistoryReview(), args)
    }
}
