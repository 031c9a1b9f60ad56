/*
 * Hosts a ViewPager whose pages come from ActionViewPagerAdapter and links the tab strip to it. On
 * every resume it sets the home activity's title and menu icon. The pager uses
 * childFragmentManager, so its page fragments belong to this fragment rather than to the activity.
 * The hosting activity must implement HomeActivityListener, or the cast in onResume throws.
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
import com.quatezo.PIH.adapter.ActionViewPagerAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility
import kotlinx.android.synthetic.main.letter_request_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Actions screen: Requests and History tabs of the user's own requests.
 */
class TeamActionFragment : Fragment() {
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
        // Injection must run before any field is used; onAttach comes before view creation.
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.letter_request_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vp_letter_request.adapter = ActionViewPagerAdapter(childFragmentManager)
        // TabLayout takes its tab labels from the adapter's page titles and follows page swipes
        // from then on.
        tablayout_letter_request.setupWithViewPager(vp_letter_request)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title and icon come back after a screen pushed on top
        // is closed.
        val bar = activity as HomeActivityListener
        bar.setTitle(getString(R.string.approvals).toUpperCase())
        bar.setLeftIcon(R.drawable.hamburger3x)
    }
}
