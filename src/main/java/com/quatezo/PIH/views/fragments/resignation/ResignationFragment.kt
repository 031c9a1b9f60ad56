/*
 * Hosts the resignation screen as a ViewPager with an Apply tab and a History tab, and sets up the
 * activity header for it. On activity creation it builds the pager, then subscribes to an RxBus
 * event that returns the pager to the Apply tab. It also starts a chain of guideline popups while
 * a preference flag is set. Each popup reports its dismissal back to this fragment, which advances
 * popupCount and shows the next popup. When the chain runs out, the flag is cleared.
 */
package com.quatezo.PIH.views.fragments.resignation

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
import com.quatezo.PIH.customviews.CustomTabLayout
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.fragments.resignation.resignationApply.ResignationApplyFragment
import com.quatezo.PIH.views.fragments.resignation.resignationHistory.ResignationHistoryFragment
import com.quatezo.PIH.views.guidelines.CustomtabGuideline
import com.quatezo.PIH.views.guidelines.CustomtabRightGuideline

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ResignationFragment : BaseFragment(), CustomDailogListener {

    private lateinit var prefManager: PrefManager
    /**
     * fragList and fragTitleList are parallel: the title at index i labels the fragment at index
     * i.
     */
    private val fragList: ArrayList<Fragment> = ArrayList()
    private val fragTitleList: ArrayList<String> = ArrayList()
    /**
     * Next guideline step. It starts at 1 and grows by one per dismissal: 1 shows the Apply popup,
     * 2 shows the History popup, and 3 or more clears the flag.
     */
    private var popupCount:Int = 1

    override fun onRightLabelClicked() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("Resignation")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout is kept in rootView and returned as the fragment's view, which the
        // later view!! lookups depend on.
        rootView = inflater.inflate(R.layout.letter_request_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls run here and not in onCreate because they need the view from onCreateView and
        // the host listener.
        setupHeaderView()
        initViews()

        // Any LoadResignationData event brings the pager back to the Apply tab. Results are
        // observed on the main thread because the handler touches the ViewPager. Errors are
        // ignored. A view created again replaces the earlier subscription.
        if (::disposable.isInitialized) disposable.dispose()
        disposable = RxBus.listen(RxEvent.LoadResignationData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    // Index 0 is the Apply tab because initViews adds ResignationApplyFragment
                    // first.
                    view!!.findViewById<ViewPager>(R.id.vp_letter_request).setCurrentItem(0, true)

                }, {

                })
    }

    /**
     * Assigned in onActivityCreated; a fragment destroyed before that has none.
     */
    private lateinit var disposable: Disposable
    /**
     * Disposing here stops later events from reaching a handler that dereferences view!!.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::disposable.isInitialized && !disposable.isDisposed)
            disposable.dispose()
    }

    private fun initViews() {
        prefManager = PrefManager(context)
        // Clearing first keeps the tabs from being added twice when the view is created again.
        fragList.clear()
        fragTitleList.clear()

        val adapter = GlobalViewPagerAdapter(childFragmentManager)
        view!!.findViewById<ViewPager>(R.id.vp_letter_request)?.adapter = adapter
        fragList.add(ResignationApplyFragment())
        fragTitleList.add("Apply")

        fragList.add(ResignationHistoryFragment())
        fragTitleList.add("History")

        adapter.addData(fragList, fragTitleList)

        view!!.findViewById<CustomTabLayout>(R.id.tablayout_letter_request)?.setupWithViewPager(
                view!!.findViewById(R.id.vp_letter_request)
        )

        // The pager is looked up again by id, so it is the same one given the adapter above.
        view!!.findViewById<ViewPager>(R.id.vp_letter_request).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Selecting History resets the Apply page. instantiateItem at position 0 is used
                // to obtain that page, and a failed cast or lookup is only logged.
                if (position == 1) {
                    try {
                        ((view!!.findViewById<ViewPager>(R.id.vp_letter_request)?.adapter?.instantiateItem(view!!.findViewById(R.id.vp_letter_request), 0) as ResignationApplyFragment)).clearPage()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        })

        // Guidelines appear only while the preference flag is true, starting at the current
        // popupCount.
        if(prefManager.resignationGuideline){
            dispalyUserGuideline(popupCount)
        }
    }

    private fun setupHeaderView() {
        homeActivityListener.showTopActionBar()
        homeActivityListener.setTitle(context!!.getString(R.string.resignation))
        // A back arrow appears when more than one entry is on the back stack, otherwise the menu
        // icon.
        homeActivityListener.setLeftIcon(if (backStackCount > 1) R.drawable.back_white else R.drawable.hamburger3x)
        homeActivityListener.setRightIcon(-1)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRighIconClicked() {}

    /**
     * Each popup registers this fragment with setListenr so that its dismissal reaches ondismiss.
     * For example, dismissing the History popup raises popupCount to 3, which lands in the else
     * branch.
     */
    private fun dispalyUserGuideline(i: Int) {
        when (i) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("title","Apply")
                bundle.putString("message",getString(R.string.resignation_apply))
                CustomtabGuideline().apply {

                    arguments = bundle
                    setListenr(this@ResignationFragment)
                    show(this@ResignationFragment.fragmentManager, "")
                }
            }

            2 -> {
                val bundle = Bundle()
                bundle.putString("title","History")
                bundle.putString("message",getString(R.string.resignation_history))
                CustomtabRightGuideline().apply {

                    arguments = bundle
                    setListenr(this@ResignationFragment)
                    show(this@ResignationFragment.fragmentManager, "")
                }
            }
            else->{

               // Clearing the flag stops the guideline chain from showing again on later visits.
               prefManager.resignationGuideline = false

            }
        }
    }

    /**
     * Moves to the next guideline step, so each dismissal shows the following popup or ends the
     * chain.
     */
    override fun ondismiss() {

        popupCount++

        dispalyUserGuideline(popupCount)

    }
}
