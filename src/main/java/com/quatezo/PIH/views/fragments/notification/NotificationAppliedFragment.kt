/*
 * Builds the pending tab with listTab. Each load requests the notification list for the signed-in
 * person. The show lambda parses the answer into a NotificationApplyAdapter and returns the row
 * count, so listTab can toggle the no-data text. A tapped Worklist opens NotificationReview
 * through showScreen, with its notification id and item key as arguments.
 */
package com.quatezo.PIH.views.fragments.notification

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.NotificationApplyAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.NotificationList
import com.quatezo.PIH.model.notificationmodel.Worklist
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.resign_history_list_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Pending approvals tab: the items waiting for the user; a tap opens the review.
 */
class NotificationAppliedFragment : Fragment(), OnItemClickListener {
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

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.resign_history_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is built inside the call lambda, so every pull-to-refresh reads
        // sessionManager.personID afresh. listTab runs this request at once and again on each
        // refresh.
        listTab(customDialog, gson, RequestCode.REQ_NOTIFI_LIST, { apiService.getNotificationList(hashMapOf<String, Any>("personid" to sessionManager.personID)) }) {
            // A null parse result or a missing worklist gives an empty list, not an exception.
            val list = gson.fromJson(it, NotificationList::class.java)?.worklist.orEmpty()
            rv_history.adapter = NotificationApplyAdapter(context!!, list, this, Constant.APPLY)
            // The lambda's last value is the row count; a count of zero makes listTab show the
            // no-data text.
            list.size
        }
    }

    override fun onItemClick(position: Any?) {
        // position carries the tapped row's Worklist; the cast throws for any other type.
        val item = position as Worklist
        val args = Bundle()
        args.putInt("notid", item.notificationid)
        // itemkey must be present, since !! throws otherwise. Its toInt() value is what
        // NotificationReview receives under "itemkey".
        args.putInt("itemkey", item.itemkey!!.toInt())
        activity!!.showScreen(NotificationReview(), args)
    }
}
