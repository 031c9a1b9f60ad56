/*
 * Host screen for leave, with a TabLayout over a ViewPager whose pages come from
 * LeaveFragmentAdapter. The person shown is taken from the arguments when present and from the
 * session otherwise. Each time it resumes it takes back the action bar: a back arrow or the side
 * drawer depending on back-stack depth, plus a filter icon that opens LeavefilterFragment. The
 * history tab and the filter screen share the filter through the "LeaveFilter" key.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.LeaveFragmentAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.ActionBarIconlistener
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import java.util.HashMap
import javax.inject.Inject
import com.quatezo.PIH.views.fragments.notification.showScreen

/**
 * Leave management screen: Apply and History tabs for the user or, with the String arguments "PersonId" and
 * "UserName", a team member. The filter icon opens the history filter.
 */
class LeaveMangementFragment : Fragment(), ActionBarIconlistener {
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

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.letter_request_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pager = view!!.findViewById<ViewPager>(R.id.vp_letter_request)
        // Each missing argument falls back to its own session value, so the user's own leave is
        // shown when no team member is given.
        pager.adapter = LeaveFragmentAdapter(childFragmentManager, "", arguments?.getString("PersonId") ?: sessionManager.personID,
                arguments?.getString("UserName") ?: sessionManager.userName)
        // Tab titles come from the pager adapter.
        view!!.findViewById<TabLayout>(R.id.tablayout_letter_request).setupWithViewPager(pager)
    }

    override fun onResume() {
        super.onResume()
        home.setTitle(getString(R.string.home_leave).toUpperCase())
        // With more than one back-stack entry, the left icon is a back arrow; otherwise it is the
        // hamburger. onLeftIconClicked applies the same test, so the icon and the action always
        // agree.
        home.setLeftIcon(if (fragmentManager!!.backStackEntryCount > 1) R.drawable.back_white else R.drawable.hamburger3x)
        home.setRightIcon(R.drawable.filter)
        // Set again on every resume, because child screens install themselves as the listener
        // through showBar.
        home.setActionBarListener(this)
    }

    override fun onLeftIconClicked() = if (fragmentManager!!.backStackEntryCount > 1) home.navigateBack() else home.showSideNavigationDrawer()

    /**
     * Opens the filter screen with an empty Bundle.
     */
    override fun onRighIconClicked() = activity!!.showScreen(LeavefilterFragment(), Bundle())

    override fun onRightLabelClicked() {}
}
