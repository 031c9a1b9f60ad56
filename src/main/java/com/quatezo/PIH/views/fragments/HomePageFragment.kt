/*
 * Builds the home screen from the session's name and photo, a greeting, a quote requested for
 * today's date and a grid of tiles mapped to fragment tags that the host activity switches to. The
 * quote request and the unread-count request both report to onSuccess, which tells them apart by
 * request code. The count is stored in the session and the grid is then redrawn. While resumed,
 * the fragment refetches the count when a push broadcast arrives, and it reloads the photo when
 * the profile screen has flagged a change. A guideline dialog appears on first visit until its
 * dismissal stores false.
 */
package com.quatezo.PIH.views.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.GridViewAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.HomePageGuideLine
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.GridModel
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.notificationmodel.NotificationCount
import com.quatezo.PIH.model.quote.Quote
import com.quatezo.PIH.receiver.NotificationCountReceiver
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import javax.inject.Inject

/**
 * The home screen: a greeting with the user's photo and the quote of the day, and a grid of tiles
 * that open the app's screens. The notifications tile carries the unread count.
 */
class HomePageFragment : Fragment(), GridViewAdapter.GriditemSelectionListener, ServiceListener, CustomDailogListener,
        NotificationCountReceiver.NotificationCountUpdateListener {

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var customDialog: CustomDialog
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var notificationCountReceiver: NotificationCountReceiver

    /**
     * Set in onAttach. The cast there throws if the host does not implement HomeActivityListener.
     */
    lateinit var homeActivityListener: HomeActivityListener
    private lateinit var gridViewAdapter: GridViewAdapter
    /** Tile name to the tag of the screen it opens. */
    private val tileTags = HashMap<String, String>()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injection happens in onAttach so the fields are ready before onViewCreated uses them.
        AppController.appComponent.inject(this)
        homeActivityListener = context as HomeActivityListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_home_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_home_menu).setOnClickListener { homeActivityListener.showSideNavigationDrawer() }
        view.findViewById<TextView>(R.id.tv_home_greeting).text = commonMethods.getTodayTimeMessage()
        view.findViewById<TextView>(R.id.tv_home_user_name).text = sessionManager.userName
        commonMethods.loadProfileImage(activity!!, sessionManager.personID, view.findViewById<CircleImageView>(R.id.civ_home_profile))
        view.findViewById<View>(R.id.civ_home_profile).setOnClickListener { startActivity(Intent(activity, com.quatezo.PIH.views.activties.ViewProfileActivity::class.java)) }
        // tiles() also fills tileTags, so it must run before any tap reaches onGriditemChoosed.
        gridViewAdapter = GridViewAdapter(activity!!, tiles(), this)
        view.findViewById<GridView>(R.id.gv_home).adapter = gridViewAdapter

        // The quote is requested by full URL, with today's date formatted by
        // Constant.dateStringFormat.
        apiService.getQuoteMessage("${Constant.BASE_URL}/ords/api/mobile/quote", Constant.dateStringFormat.format(Date()))
                .enqueue(RequestCallback(activity!!, RequestCode.REQ_GET_QUOTE, this))
        getNotificationCount()

        val prefManager = PrefManager(context)
        // getHomePageGuideline stays true until ondismiss stores false.
        if (prefManager.getHomePageGuideline()) {
            val guideline = HomePageGuideLine()
            val bundle = Bundle()
            bundle.putString("message", getString(R.string.home_guideline))
            bundle.putInt("icon", R.drawable.click_popup)
            guideline.arguments = bundle
            // This fragment receives the dismiss callback, through ondismiss.
            guideline.setListenr(this)
            guideline.show(fragmentManager, "")
        }
    }

    private fun tiles(): ArrayList<GridModel> {
        val tiles = ArrayList<GridModel>()
        // Tiles are added in display order. A tile with a null tag is still shown but gets no
        // entry in tileTags.
        fun tile(image: Int, name: String, tag: String?) {
            tiles.add(GridModel(image, name))
            if (tag != null) tileTags[name] = tag
        }
        // Names are upper-cased here and the same upper-cased string becomes the key in tileTags,
        // so onGriditemChoosed must receive the exact displayed name.
        tile(R.drawable.tile_my_information, getString(R.string.home_my_information).toUpperCase(), Constant.MY_INFORMATION)
        tile(R.drawable.tile_my_team, getString(R.string.home_my_team).toUpperCase(), Constant.MY_TEAM)
        tile(R.drawable.tile_leave, getString(R.string.home_leave).toUpperCase(), Constant.LEAVE)
        tile(R.drawable.tile_exit_permit, getString(R.string.home_exit_permit).toUpperCase(), Constant.EXIT_PERMIT)
        tile(R.drawable.tile_letter_request, getString(R.string.letter_request).toUpperCase(), Constant.LETTER_REQUEST)
        tile(R.drawable.tile_payslip, getString(R.string.home_payslip).toUpperCase(), Constant.PAY_SLIP)
        tile(R.drawable.tile_timesheet, getString(R.string.home_timesheet).toUpperCase(), Constant.TIME_SHEET)
        tile(R.drawable.tile_resignation, getString(R.string.resignation).toUpperCase(), Constant.RESIGNATION)
        tile(R.drawable.tile_termination, getString(R.string.termination).toUpperCase(), Constant.TEAM_TERMINATION)
        // GridViewAdapter puts the unread count on the tile named exactly "NOTIFICATIONS".
        tile(R.drawable.tile_notifications, getString(R.string.home_notifications).toUpperCase(), Constant.NOTIFICATIONS)
        tile(R.drawable.tile_approvals, getString(R.string.approvals).toUpperCase(), Constant.APPROVALS)
        // These open the adapter's coming-soon dialog.
        tile(R.drawable.tile_attendance, getString(R.string.attendence), null)
        tile(R.drawable.tile_attendance_on_behalf, getString(R.string.attendance_on_behalf), null)
        tile(R.drawable.tile_transfer_on_behalf, getString(R.string.transfer_on_behalf), null)
        tile(R.drawable.tile_coming_soon, getString(R.string.home_coming_soon), null)
        return tiles
    }

    override fun onGriditemChoosed(name: String) {
        // Names without an entry, such as the untagged tiles, do nothing here.
        tileTags[name]?.let { homeActivityListener.switchFragments(it, null, false, false) }
    }

    private fun getNotificationCount() {
        // Clears the shared injected map so that only personid is sent.
        hashMap.clear()
        hashMap["personid"] = sessionManager.personID
        apiService.getNotificationCount(hashMap).enqueue(RequestCallback(activity!!, RequestCode.REQ_NOTIFICATION_COUNT, this))
    }

    override fun onResume() {
        super.onResume()
        // The listener is set in onResume and removed again in onPause.
        notificationCountReceiver.setListener(context!!, "NotificationCount", this)
        // A photo changed on the profile screen shows here as well.
        if (sessionManager.refreshImgPersonId == sessionManager.personID) {
            // The flag is compared but not cleared here, so the photo reloads on every resume
            // while it matches the current person.
            commonMethods.loadProfileImage(activity!!, sessionManager.personID, view!!.findViewById<CircleImageView>(R.id.civ_home_profile))
        }
    }

    override fun onPause() {
        notificationCountReceiver.removeListener(context!!)
        super.onPause()
    }

    /** A push arrived: the count is fetched again. */
    override fun onNotificationReceived(intent: Intent?) {
        getNotificationCount()
    }

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        // Responses that arrive after the view is gone, or that carry a non-200 code, are dropped
        // without a message.
        if (jsonResp.responseCode != 200 || view == null) return
        when (jsonResp.requestCode) {
            RequestCode.REQ_GET_QUOTE ->
                view!!.findViewById<TextView>(R.id.tv_home_quote).text = gson.fromJson(jsonResp.strResponse, Quote::class.java)?.quote
            RequestCode.REQ_NOTIFICATION_COUNT -> {
                // The first item's count is used. A missing response, list or item gives null,
                // which is stored as an empty string.
                val count = gson.fromJson(jsonResp.strResponse, NotificationCount::class.java)?.items?.firstOrNull()?.count
                sessionManager.notificationCount = count?.toString() ?: ""
                // Redraws the tiles after the session count has been updated.
                gridViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Failures of the quote and count requests show nothing.
     */
    override fun onFailure(jsonResp: JsonResp, data: String) {
    }

    /** The guideline is shown on the first visit only. */
    override fun ondismiss() {
        // If the context is null after detaching, the flag is not stored and the guideline shows
        // again next time.
        context?.let { PrefManager(it).setHomePageGuideline(false) }
    }
}
