/*
 * Holds the shared helpers of the approvals area and the tabbed approvals screen itself.
 * showScreen swaps the content frame and pushes the change onto the back stack; showBackBar gives
 * such screens a back-arrow action bar; showError prefers the server's message. The screen fills
 * its ViewPager with a NotificationAdapter and shows the filter icon only on the second page. It
 * jumps to that page when filterType is set, which NotificationFilter does before navigating back.
 * A push's arguments open NotificationReview at creation.
 */
package com.quatezo.PIH.views.fragments.notification

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.NotificationAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import kotlinx.android.synthetic.main.letter_request_fragment.*
import java.util.HashMap
import javax.inject.Inject

/** Opens a screen of this area over the current one; back returns to it. */
internal fun FragmentActivity.showScreen(fragment: Fragment, args: Bundle) {
    fragment.arguments = args
    // replace removes the current screen's view. Because the transaction is on the back stack,
    // back restores that screen and its view is created again.
    supportFragmentManager.beginTransaction().replace(R.id.flt_content_view, fragment).addToBackStack(null).commit()
}

/** Sets the action bar of a screen opened by showScreen: its title and a back arrow. */
internal fun HomeActivityListener.showBackBar(listener: ActionBarIconlistener, title: String) {
    setActionBarListener(listener)
    setTitle(title)
    setLeftIcon(R.drawable.back_white)
    // The right icon is set to -1, the same value NotificationFragment passes on its first page,
    // where no filter icon is offered.
    setRightIcon(-1)
}

/** Shows the server's {"Msg"} answer, else the callback's text. */
internal fun CustomDialog.showError(fragment: Fragment, gson: Gson, jsonResp: JsonResp, data: String) {
    val msg = jsonResp.serverMessage(gson)
    // A null fragmentManager, as for a detached fragment, means no dialog is shown.
    fragment.fragmentManager?.let { showDialog(it, msg ?: data, true) }
}

/**
 * Approvals screen: Pending and History tabs. A tapped push (extras notid and itemkey) opens its item.
 */
class NotificationFragment : Fragment(), ActionBarIconlistener {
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
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var customDialog: CustomDialog

    /** The request type the History tab shows; empty shows every type. */
    var filterType = ""
    private lateinit var homeActivityListener: HomeActivityListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
        // The cast throws unless the host implements HomeActivityListener.
        homeActivityListener = context as HomeActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState == null limits this to the first creation, so a restored fragment
        // does not push the review a second time. The fragment's own arguments, notid and itemkey,
        // are reused as the review's arguments.
        if (savedInstanceState == null && arguments?.containsKey("notid") == true) activity!!.showScreen(NotificationReview(), arguments!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.letter_request_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The boolean passed is whether this screen's arguments carry notid.
        vp_letter_request.adapter = NotificationAdapter(childFragmentManager, arguments?.containsKey("notid") == true)
        tablayout_letter_request.setupWithViewPager(vp_letter_request)
        vp_letter_request.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Only the History page (position 1) offers the filter icon; page 0 passes -1.
            override fun onPageSelected(position: Int) = homeActivityListener.setRightIcon(if (position == 0) -1 else R.drawable.filter)
        })
        // A non-empty filterType, as left by NotificationFilter, opens the History page directly
        // so the filtered list is in view.
        if (filterType.isNotEmpty()) vp_letter_request.currentItem = 1
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.setActionBarListener(this)
        homeActivityListener.setTitle(getString(R.string.home_notifications).toUpperCase())
        homeActivityListener.setLeftIcon(R.drawable.hamburger3x)
        // Repeats the page rule on resume, since a screen opened over this one may have changed
        // the action bar.
        homeActivityListener.setRightIcon(if (vp_letter_request.currentItem == 0) -1 else R.drawable.filter)
    }

    /**
     * The left icon is the hamburger set in onResume, so it opens the side navigation drawer.
     */
    override fun onLeftIconClicked() = homeActivityListener.showSideNavigationDrawer()

    /**
     * Opens the filter over this screen with empty arguments; the filter later finds this fragment
     * by the Constant.NOTIFICATIONS tag to hand back the chosen type.
     */
    override fun onRighIconClicked() = activity!!.showScreen(NotificationFilter(), Bundle())

    override fun onRightLabelClicked() {}
}
