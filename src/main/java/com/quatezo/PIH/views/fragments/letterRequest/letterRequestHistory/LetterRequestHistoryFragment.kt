/*
 * Shows one person's letter-request history in a swipe-to-refresh list, where the user can filter
 * by letter type, reset that filter, delete an entry after confirming, or open an entry in the
 * request screen. The person id and optional filter come from the fragment arguments, and the
 * session's person is used when no usable id is given. A refresh, a resume, a filter reset and a
 * successful delete all go through makeApiCall, which fetches the history, drops incomplete
 * entries, applies filterString and hands the result to the adapter. The adapter is created in
 * onActivityCreated, before onResume triggers the first load. A filter guideline popup appears
 * while a preference flag is set, and dismissing it clears the flag.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.PrefManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.customviews.FilterGuidelinePopup
import com.quatezo.PIH.interfaces.CustomDailogListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.model.letterRequest.History.LetterRequestHistory
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.views.Base.BaseFragmentNoABarListener
import kotlinx.android.synthetic.main.resign_history_list_fragment.*

class LetterRequestHistoryFragment : BaseFragmentNoABarListener(), LetterRequestHistoryListAdapter.LetterRequestListAdapterCallbak, CustomDailogListener, View.OnClickListener {

    private var letterRequestHistoryListAdapter: LetterRequestHistoryListAdapter? = null
    lateinit var prefManager: PrefManager
    // -1 means no person chosen; onCreate replaces null, 0 or -1 with the session's person id.
    private var selectedUserId: Int? = -1
    // Letter type that entries must match exactly; null means no filtering.
    private var filterString: String? = null
    // Query parameters for the history request, reused across calls; "personid" is overwritten on
    // each call.
    val dataMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt returns 0 when "PersonId" is absent, and the check below treats 0 as unset.
            selectedUserId = getInt("PersonId")
            filterString = getString("FilterData")
        }
        if (selectedUserId == null || selectedUserId == 0 || selectedUserId == -1) {
            // parseInt throws NumberFormatException if the session's personID is not numeric.
            selectedUserId = Integer.parseInt(sessionManager.personID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.resign_history_list_fragment, container, false)
        initViews()
        return rootView
    }

    private fun initViews() {
        prefManager = PrefManager(context)

        // The popup keeps appearing on each view creation until ondismiss clears this flag.
        if (prefManager.getFilterGuideLineLetter())
             dispalyUserGuideline()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the reset-filter label is handled, and other clicks are ignored.
            tvResetFilter.id -> removeFilter()
        }
    }

     // Also removes "FilterData" from the arguments, because onResume re-reads it and would
     // otherwise restore the filter.
     fun removeFilter() {
        tvResetFilter?.visibility = View.GONE
        if (arguments != null && arguments!!.containsKey("FilterData"))
            arguments?.remove("FilterData")
        filterString = null
        makeApiCall()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter starts empty and is filled by setDataSet when a load succeeds.
        letterRequestHistoryListAdapter = LetterRequestHistoryListAdapter(context!!, ArrayList(), this)
        srfl_history.setOnRefreshListener(srflListener)
        rv_history?.run {
            rv_history?.layoutManager = LinearLayoutManager(this@LetterRequestHistoryFragment.context)
            rv_history?.adapter = letterRequestHistoryListAdapter
        }
    }

    override fun showProgress() {
        srfl_history?.run {
            isRefreshing = true
        }
    }

    override fun hideProgress() {
        srfl_history?.run {
            isRefreshing = false
        }
    }


    override fun onResume() {
        super.onResume()
        arguments?.run {
            filterString = getString("FilterData")
        }
        // Reloads on every resume and first re-reads "FilterData", so a filter chosen on the
        // filter screen takes effect on return.
        srflListener.onRefresh()
    }

    override fun onDelete(letterHistoryDetail: LetterHistoryDetail) {
        // Deletion runs only from the confirm button; the cancel callback does nothing.
        customDialog.showDialog(fragmentManager!!,
                getString(R.string.delete_history_message),
                getString(R.string.confirm),
                getString(R.string.cancel), object : CustomDialog.BtnAllowClick {
            override fun clicked() {
                callDeleteApi(letterHistoryDetail)
            }
        }, object : CustomDialog.BtnDenyClick {
            override fun clicked() {

            }
        })
    }

    // A successful delete reloads the list so the entry disappears, and a failure leaves the list
    // unchanged.
    private fun callDeleteApi(letterHistoryDetail: LetterHistoryDetail) {
        showProgress()
        apiService.deleteHistory(letterHistoryDetail.tRANSACTIONID!!).enqueue(RequestCallback(this,
                object : ServiceListener {
                    override fun onSuccess(jsonResp: JsonResp, data: String) {
                        hideProgress()
                        makeApiCall()
                    }

                    override fun onFailure(jsonResp: JsonResp, data: String) {
                        hideProgress()
                    }
                }))
    }

    // Opens the filter screen with an empty bundle.
    override fun onRighIconClicked() {
        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_FILTER,
                Bundle(),
                false,
                false
        )
    }


    private fun dispalyUserGuideline() {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.letterfilter_guide))

        val filterGuidelinePopup = FilterGuidelinePopup()
        filterGuidelinePopup.arguments = bundle
        filterGuidelinePopup.setListener(this)
        filterGuidelinePopup.show(fragmentManager, "")
    }

    // Builds the pair of models the request screen expects: a child model for the entry's letter
    // type, and a parent model for its category that holds the child as its only item.
    override fun onClickItem(letterHistoryDetail: LetterHistoryDetail) {

        var letterMenuList = mutableListOf<LetterRequestModel>()

        // Maps each letter type to its menu category
        val menuMap = hashMapOf(
                "Car Loan" to "Banking",
                "Credit Card" to "Banking",
                "Credit Facility Letter" to "Banking",
                "Salary Certificate" to "Banking",
                "Salary Transfer Letter" to "Banking",
                "Family Residence NOC" to "GovernmentSectors",
                "Family Visit NOC" to "GovernmentSectors",
                "House Maid NOC" to "GovernmentSectors",
                "Lost QID Replacement" to "GovernmentSectors",
                "Profession Change" to "GovernmentSectors",
                "Heavy Driving License NOC" to "TrafficDept",
                "Motor Cycle Driving License" to "TrafficDept",
                "Light Driving License NOC" to "TrafficDept",
                "Car Import" to "Others",
                "Embassy Letter" to "Others",
                "Health Card" to "Others",
                "Experience Letter" to "Others")
        val cletters = LetterRequestModel(letterHistoryDetail.getLetterType(), letterHistoryDetail.getLetterType(), R.drawable.experience_letter, null)

        letterMenuList.add(cletters)
        // The letter type must be a key of menuMap, or the !! lookup throws. For example, "Car
        // Loan" gives a parent named "Banking" whose list is ["Car Loan"].
        val mletters = LetterRequestModel(menuMap[letterHistoryDetail.getLetterType()]!!, menuMap[letterHistoryDetail.getLetterType()]!!, R.drawable.others, letterMenuList)

        val bundle = Bundle()
        bundle.run {
            putParcelable("CLETTERTYPE", cletters)
            putParcelable("MLETTERTYPE", mletters)
            putParcelable("HISTORY_DATA", letterHistoryDetail)
            // selectedUserId is non-null here because onCreate replaces a null value.
            putInt("PersonId", selectedUserId!!)
        }
        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_MASTER,
                bundle,
                false,
                false
        )
    }

    private val srflListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            makeApiCall()
        }
    }

    private fun makeApiCall() {
        showProgress()
        // Written on every call, so the request always carries the current person id.
        dataMap["personid"] = selectedUserId.toString()
        apiService.getLetterRequestHistory(dataMap).enqueue(RequestCallback(this, object : ServiceListener {

            override fun onSuccess(jsonResp: JsonResp, data: String) {
                hideProgress()

                // Only response code 200 updates the list; any other code just stops the spinner.
                if (jsonResp.responseCode == 200) {
                    val history = gson.fromJson(jsonResp.strResponse, LetterRequestHistory::class.java)
                    // Drop entries without a process name or with a placeholder letter type
                    var filteredHistory = history.letterHistoryDetail!!.filter {
                        // Keeps only entries that have a non-empty process name and whose letter
                        // type is not "EMPTY".
                        !(it.pROCESSNAME == null || it.pROCESSNAME == "" || it.getLetterType() == "EMPTY")
                    }

                    // The filter is an exact match. For example, filterString "Health Card" keeps
                    // only entries of that type, and null keeps them all.
                    filteredHistory = if (filterString != null)
                        filteredHistory.filter {

                            it.getLetterType() == filterString
                        }
                    else {
                        filteredHistory
                    }

                    tvResetFilter?.setOnClickListener(this@LetterRequestHistoryFragment)
                    // The reset label is visible only while a non-empty filter is applied.
                    tvResetFilter?.visibility = if (TextUtils.isEmpty(filterString)) View.GONE else View.VISIBLE

                    // An empty result, after filtering, hides the list and shows the no-data text
                    // instead.
                    if (filteredHistory.isEmpty()) {
                        rv_history?.visibility = View.GONE
                        actvNoDataFound?.visibility = View.VISIBLE
                    } else {
                        rv_history?.visibility = View.VISIBLE
                        actvNoDataFound?.visibility = View.GONE
                    }
                    letterRequestHistoryListAdapter!!.setDataSet(filteredHistory)
                }
            }

            override fun onFailure(jsonResp: JsonResp, data: String) {
                hideProgress()
            }
        }))
    }

    // Called when the guideline popup is dismissed; it turns the popup off for later visits.
    override fun ondismiss() {
        prefManager.setFilterGuidelineLetter(false)
    }

    override fun onRightLabelClicked() {}

}
