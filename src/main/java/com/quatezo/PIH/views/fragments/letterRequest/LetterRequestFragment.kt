/*
 * Hosts the letter request screen: a ViewPager with Apply and History tabs, header icons set
 * through homeActivityListener, and a chain of first-use guideline dialogs. onCreate takes the
 * fragment arguments as selectedUserBundle and writes FilterData strings from RxBus into it;
 * onActivityCreated hands that bundle to LetterRequestViewPagerAdapter and so to both tabs. Views
 * are bound in onCreateView before onActivityCreated and onResume use them, and the subscription
 * made in onCreate is disposed in onDestroy.
 */
package com.quatezo.PIH.views.fragments.letterRequest

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.views.Base.BaseFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory.LetterRequestHistoryFragment
import com.quatezo.PIH.views.guidelines.CustomtabGuideline
import com.quatezo.PIH.views.guidelines.CustomtabRightGuideline
import com.quatezo.PIH.views.guidelines.PayslipDateGuideline

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LetterRequestFragment : BaseFragment(), CustomDailogListener {
    private lateinit var vp_letter_request: ViewPager
    private lateinit var tablayout_letter_request: TabLayout
    private lateinit var letterRequestViewPagerAdapter: LetterRequestViewPagerAdapter
    /**
     * Held so onDestroy can end the RxBus subscription.
     */
    private var refreshDisposable: Disposable? = null
    private var selectedUserBundle: Bundle = Bundle()
    /**
     * The step of the guideline chain to show next; it starts at 1 and only grows.
     */
    private var popupCount: Int = 1
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("onCreate", "")
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("Letter request")
        // When arguments exist this is that same Bundle object, so FilterData written below also
        // lands in the fragment's own arguments.
        selectedUserBundle =  this.arguments   ?: Bundle()
        // Events are delivered on the main thread, so the bundle is changed there; after an error
        // the key is removed, and under Rx rules no further events arrive.
        refreshDisposable = RxBus.listen(RxEvent.FilterData::class.java).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(Consumer {
            selectedUserBundle.putString("FilterData", it.data)
        }, Consumer {
            selectedUserBundle.remove("FilterData")
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("onCreateView", "")
        rootView = inflater.inflate(R.layout.letter_request_fragment, container, false)
        initViews(rootView)
        return rootView
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        letterRequestViewPagerAdapter = LetterRequestViewPagerAdapter(childFragmentManager, selectedUserBundle)
        vp_letter_request.adapter = letterRequestViewPagerAdapter
        tablayout_letter_request.setupWithViewPager(vp_letter_request)
        vp_letter_request.adapter?.notifyDataSetChanged()
        vp_letter_request.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Runs on any scroll where page 0 is the left page, including settling on Apply;
                // if the History tab holds a non-empty FilterData, its filter is removed.
                if (position == 0) {
                    try {
                        // instantiateItem returns the existing History fragment or creates it; a
                        // failed cast or any other exception is only printed.
                        val fragment = vp_letter_request.adapter?.instantiateItem(vp_letter_request, 1) as LetterRequestHistoryFragment
                        if (fragment.arguments != null) {
                            if (fragment.arguments!!.containsKey("FilterData")) {
                                if (!TextUtils.isEmpty(fragment.arguments?.getString("FilterData"))) {
                                    fragment.removeFilter()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Apply (position 0) passes -1 in place of a drawable; History shows the filter
                // icon, which onRighIconClicked answers.
                homeActivityListener.setRightIcon(if (position == 0) -1 else R.drawable.filter)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initViews(rootView: View) {
        prefManager = PrefManager(context)
        vp_letter_request = rootView.findViewById(R.id.vp_letter_request)
        tablayout_letter_request = rootView.findViewById(R.id.tablayout_letter_request)
        // The chain starts at step 1 only while the preference flag is still true.
        if (prefManager.getLetterRequestnGuideline()) {
            dispalyUserGuideline(popupCount)
        }

    }
    private fun setupHeaderView() {
        if (fragmentManager != null) {
            // If fragmentManager is null, backStackCount keeps its previous value.
            backStackCount = fragmentManager!!.backStackEntryCount
        }
        homeActivityListener.showTopActionBar()
        homeActivityListener.setTitle((context!!.getString(R.string.letter_request)).toUpperCase())
        // More than one back stack entry shows a back arrow; otherwise the hamburger icon is
        // shown.
        homeActivityListener.setLeftIcon(if (backStackCount > 1) R.drawable.back_white else R.drawable.hamburger3x)
        // Reads the current tab so the right icon matches it whenever the screen resumes.
        homeActivityListener.setRightIcon(if (vp_letter_request.currentItem == 0) -1 else R.drawable.filter)
        homeActivityListener.showRightLabel(false)
    }

    override fun onResume() {
        super.onResume()
        setupHeaderView()
    }

    override fun onDestroy() {
        super.onDestroy()
        refreshDisposable?.dispose()
    }

    override fun onRighIconClicked() {
        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_FILTER, Bundle(), false, false)
    }

    // Shows the guideline steps one after another; past the last step they are marked as seen.
    private fun dispalyUserGuideline(adding: Int) {
        // Example: popupCount 1 shows the Apply tab tip, and each dismiss raises it to 2 and then
        // 3 (the History tip, then the letter request layout); at 4 the preference is cleared, so
        // the chain does not start again.
        when (adding) {
            1 -> {
                val customtabGuideline = CustomtabGuideline()
                val arguments = Bundle()
                arguments.putString("title", "Apply")
                arguments.putString("message",getString(R.string.letter_apply))
                customtabGuideline.arguments = arguments
                // Registering this fragment makes the dialog call ondismiss, which advances the
                // chain.
                customtabGuideline.setListenr(this)
                customtabGuideline.show(fragmentManager, "")
            }
            2 -> {
                val customtabGuideline = CustomtabRightGuideline()
                val arguments = Bundle()
                arguments.putString("title", "History")
                arguments.putString("message",getString(R.string.letter_history))
                customtabGuideline.arguments = arguments
                customtabGuideline.setListenr(this)
                customtabGuideline.show(fragmentManager, "")
            }
            3 -> {
                val payslipDateGuideline = PayslipDateGuideline()
                // PayslipDateGuideline is reused here with the letter request layout.
                payslipDateGuideline.setLayoutId(R.layout.latterrequest_guideline)
                payslipDateGuideline.setListenr(this)
                payslipDateGuideline.show(fragmentManager, "")

            }
            else -> prefManager.setLetterRequestGuideline(false)
        }
    }

    /**
     * Each dismissed guideline moves to the next step; popupCount is never reset, so only a new
     * fragment starts again at step 1.
     */
    override fun ondismiss() {
        popupCount++
        dispalyUserGuideline(popupCount)
    }


}
