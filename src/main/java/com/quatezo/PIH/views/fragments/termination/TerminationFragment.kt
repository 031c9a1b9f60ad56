/*
 * Hosts a two-tab pager, Apply and History, for the person id passed in the arguments, and can
 * walk the user through a chain of guideline popups. onCreate reads the id, then onActivityCreated
 * sets the header, builds both pages with that id and subscribes to a bus event that returns the
 * pager to tab 0. Moving to the History tab clears the Apply page. Each guideline is shown with
 * this fragment as its listener, so every ondismiss raises popupCount and shows the next step
 * until the count passes 2 and the preference flag is switched off.
 */
package com.quatezo.PIH.views.fragments.termination

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.GlobalViewPagerAdapter
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.fragments.resignation.resignationApply.TerminationApplyFragment
import com.quatezo.PIH.views.fragments.resignation.resignationHistory.TerminationHistoryFragment
import com.quatezo.PIH.views.guidelines.CustomtabGuideline
import com.quatezo.PIH.views.guidelines.CustomtabRightGuideline

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.termination_fragment.*

class TerminationFragment : BaseFragment(), CustomDailogListener {


    private lateinit var disposable: Disposable
    lateinit var prefManager: PrefManager
    // -1 stands when no PersonId argument was given, and it is passed on to both pages unchanged.
    private var selectUserId: Int = -1
    // fragList and fragTitleList are parallel by index: 0 is Apply and 1 is History.
    private val fragList: MutableList<Fragment> = mutableListOf()
    private val fragTitleList: MutableList<String> = mutableListOf()
    // Step in the guideline chain: 1 shows Apply, 2 shows History, and any higher value turns the
    // flag off. It is not reset in initViews, so a recreated view continues from the current step.
    private var popupCount = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.termination_fragment, container, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("Termination")

        arguments?.let {
            // A missing key leaves the default of -1.
            selectUserId = it.getInt("PersonId", -1)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeaderView()
        initViews()
        // The event always moves the pager back to the first tab (Apply). The subscription lives
        // until onDestroy, or until a view created again replaces it.
        if (::disposable.isInitialized) disposable.dispose()
        // observeOn puts setCurrentItem on the main thread. The error lambda is empty, so an error
        // ends the subscription without any visible effect.
        disposable = RxBus.listen(RxEvent.LoadResignationData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({ _ ->
                    vpTerminationRequest?.setCurrentItem(0, true)
                }, {

                })
    }

    private fun initViews() {
        prefManager = PrefManager(context)
        // Clearing first keeps a recreated view from adding the two pages a second time.
        fragList.clear()
        fragTitleList.clear()
        // A fresh adapter on childFragmentManager is built on each call, so the pages are nested
        // in this fragment.
        val adapter = GlobalViewPagerAdapter(childFragmentManager)
        vpTerminationRequest?.adapter = adapter
        // Both pages receive this same Bundle instance.
        val bundle = Bundle()
        bundle.putInt("PersonId", selectUserId)

        fragList.add(TerminationApplyFragment().apply {
            arguments = bundle
        })

        fragTitleList.add("Apply")

        fragList.add(TerminationHistoryFragment().apply {
            arguments = bundle
        })
        fragTitleList.add("History")

        adapter.addData(fragList, fragTitleList)
        // The tabs are filled from the adapter's page titles, so the title order must match the
        // page order.
        tabLayoutTerminationRequest?.setupWithViewPager(vpTerminationRequest)

        vpTerminationRequest.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Reset the apply form once the history tab is shown
                if (position == 1) {
                    // instantiateItem(…, 0) is used to reach the Apply page. A failed cast, or an
                    // error thrown by clearPage, is only printed, so switching tabs does not
                    // crash.
                    try {
                        ((vpTerminationRequest?.adapter?.instantiateItem(vpTerminationRequest, 0)) as TerminationApplyFragment).clearPage()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })

        // The chain starts at the current popupCount, and only while the preference flag is still
        // set.
        if (prefManager.terminationGuideline)
            dispalyUserGuideline(popupCount)
    }


    private fun setupHeaderView() {
        homeActivityListener.showTopActionBar()
        // This runs from onActivityCreated, where context is present, so the !! does not throw
        // here.
        homeActivityListener.setTitle(context!!.getString(R.string.termination))
        // For example, a backStackCount of 2 shows the back arrow, while 1 shows the hamburger.
        homeActivityListener.setLeftIcon(
                if (backStackCount > 1)
                    R.drawable.back_white
                else
                    R.drawable.hamburger3x)
        homeActivityListener.setRightIcon(-1)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an access error when onActivityCreated never ran.
        if (::disposable.isInitialized && !disposable.isDisposed)
            disposable.dispose()
    }

    private fun dispalyUserGuideline(count: Int) {
        when (count) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("title", "Apply")
                bundle.putString("message", getString(R.string.termination_apply))

                CustomtabGuideline()
                        .apply {
                            arguments = bundle
                            // Registering this fragment as the listener lets its ondismiss trigger
                            // the next step of the chain.
                            setListenr(this@TerminationFragment)
                        }.show(fragmentManager, "")
            }

            2 -> {
                val bundle = Bundle()
                bundle.putString("title", "History")
                bundle.putString("message", getString(R.string.termination_history))

                CustomtabRightGuideline()
                        .apply {
                            arguments = bundle
                            setListenr(this@TerminationFragment)
                        }.show(fragmentManager, "")
            }

            else -> {
                // With the flag false, later initViews calls no longer start the chain.
                prefManager.terminationGuideline = false
            }
        }
    }

    override fun ondismiss() {
        // For example, closing the Apply popup moves the count from 1 to 2 and shows History.
        // Closing that one moves it to 3, which reaches the else branch.
        popupCount++
        dispalyUserGuideline(popupCount)
    }
}
