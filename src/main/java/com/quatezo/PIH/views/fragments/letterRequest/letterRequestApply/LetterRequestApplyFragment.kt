/*
 * Shows four letter-request categories, each a LetterRequestModel that carries its own list of
 * sub-items, and opens a child screen for the one tapped. The category list is built once at
 * construction, before any view exists. onCreateView then inflates the layout, gives the list to a
 * LetterRequestAdapter and registers the fragment as its tap receiver. A tap puts the chosen
 * category and the person id from the fragment arguments into a Bundle, logs an analytics event
 * and asks the host listener to switch screens.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestApply

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.microsoft.appcenter.analytics.Analytics
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.views.Base.BaseFragmentNoABarListener

class LetterRequestApplyFragment : BaseFragmentNoABarListener(), LetterRequestAdapter.Callbacks {
    var rvLetterRequest: RecyclerView? = null
    val rvdataList: MutableList<LetterRequestModel> = ArrayList()
    /**
     * Stays -1 when the fragment has no arguments, and is passed on as-is in that case.
     */
    private var selectUserId = -1

    /**
     * The category properties below have getters and no backing fields, so reading them here works
     * even though they are declared later in the class.
     */
    init {
        generateRvData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "PersonId" give 0
            // rather than -1.
            this.selectUserId = arguments!!.getInt("PersonId")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.rootView = inflater.inflate(R.layout.letter_request_apply_fragment, parent, false)
        initView(this.rootView)
        return this.rootView
    }

    private fun initView(rootView: View?) {
        this.rvLetterRequest = rootView?.findViewById(R.id.rvLetterRequest)
        // activity!! throws if the fragment has no host activity at this point.
        val adapter = LetterRequestAdapter(activity!!)
        this.rvLetterRequest!!.adapter = adapter
        // The adapter copies this list, so rows reflect its contents at this moment.
        adapter.setData(this.rvdataList)
        this.rvLetterRequest!!.layoutManager = LinearLayoutManager(context)
        adapter.setListener(this)
    }

    /**
     * The order of adds sets the row order: government is position 0, traffic 1, banking 2, others
     * 3.
     */
    private fun generateRvData() {
        this.rvdataList.add(this.govSectorData)
        this.rvdataList.add(this.traficDeptData)
        this.rvdataList.add(this.bankingData)
        this.rvdataList.add(this.othersData)
    }

    // adding letter request under government sectors ......
    private val govSectorData: LetterRequestModel
        get() {
            // Each read of this getter builds a new category with five fresh child models; the
            // children pass null as their last argument while each category passes its list.
            val tempChildDatasInGov = ArrayList<LetterRequestModel>()
            tempChildDatasInGov.add(LetterRequestModel("Family Residence NOC", "Family Residence NOC", R.drawable.family, null))
            tempChildDatasInGov.add(LetterRequestModel("Family Visit NOC", "Family Visit NOC", R.drawable.family_visit, null))
            tempChildDatasInGov.add(LetterRequestModel("Profession Change", "Profession Change", R.drawable.profession_change, null))
            tempChildDatasInGov.add(LetterRequestModel("House Maid NOC", "House Maid NOC", R.drawable.house_maid, null))
            tempChildDatasInGov.add(LetterRequestModel("Lost QID Replacement", "Lost QID Replacement", R.drawable.lost_qid, null))
            return LetterRequestModel("Government Sectors", "GovernmentSectors", R.drawable.government, tempChildDatasInGov)
        }

    // adding letter request under traffic department...
    private val traficDeptData: LetterRequestModel
        get() {
            // Three children, built anew on each read like the other category getters.
            val tempChilddatasInTrafficDept = ArrayList<LetterRequestModel>()
            tempChilddatasInTrafficDept.add(LetterRequestModel("Motor Cycle Driving License", "Motor Cycle Driving License", R.drawable.motor_cycle, null))
            tempChilddatasInTrafficDept.add(LetterRequestModel("Heavy Driving License NOC", "Heavy Driving License NOC", R.drawable.heavy_vehicle, null))
            tempChilddatasInTrafficDept.add(LetterRequestModel("Light Driving License NOC", "Light Driving License NOC", R.drawable.light_motor, null))
            return LetterRequestModel("Traffic Department", "TrafficDept", R.drawable.traffic, tempChilddatasInTrafficDept)
        }

    // adding letter request under banking sector...
    private val bankingData: LetterRequestModel
        get() {
            // Five children under the banking category.
            val tempchilddatsInBanking = ArrayList<LetterRequestModel>()
            tempchilddatsInBanking.add(LetterRequestModel("Credit Card", "Credit Card", R.drawable.credit, null))
            tempchilddatsInBanking.add(LetterRequestModel("Car Loan", "Car Loan", R.drawable.car_loan, null))
            tempchilddatsInBanking.add(LetterRequestModel("Credit Facility Letter", "Credit Facility Letter", R.drawable.credit_facility, null))
            tempchilddatsInBanking.add(LetterRequestModel("Salary Certificate", "Salary Certificate", R.drawable.salary, null))
            tempchilddatsInBanking.add(LetterRequestModel("Salary Transfer Letter", "Salary Transfer Letter", R.drawable.salary_transfer, null))
            return LetterRequestModel("Banking", "Banking", R.drawable.banking, tempchilddatsInBanking)
        }

    // adding letter request under Others sector...
    private val othersData: LetterRequestModel
        get() {
            // Three children under the others category.
            val templatterreqdata = ArrayList<LetterRequestModel>()
            templatterreqdata.add(LetterRequestModel("Health Card", "Health Card", R.drawable.health, null))
            templatterreqdata.add(LetterRequestModel("Car Import", "Car Import", R.drawable.car_import, null))
            templatterreqdata.add(LetterRequestModel("Embassy letter", "Embassy Letter", R.drawable.embassy, null))
            return LetterRequestModel("Others", "Others", R.drawable.others, templatterreqdata)
        }

    /**
     * Called by LetterRequestAdapter when a category row is tapped.
     */
    override fun onClick(letterRequestModel: LetterRequestModel, pos: Int) {
        val letterRequestChildListFragment = LetterRequestChildListFragment()
        val bundle = Bundle()
        // putParcelable needs LetterRequestModel to be Parcelable; the whole category, including
        // its children, travels to the next screen under "parseData".
        bundle.putParcelable("parseData", letterRequestModel)
        bundle.putInt("PersonId", this.selectUserId)
        val name = letterRequestModel.name
        // Only these four exact names log an event, and the event names can differ in case from
        // the names; for example "Government Sectors" logs "Government sectors". Any other name
        // logs nothing, but the screen switch below still happens.
        when (name) {
            "Banking" -> Analytics.trackEvent("Banking")
            "Government Sectors" -> Analytics.trackEvent("Government sectors")
            "Traffic Department" -> Analytics.trackEvent("Traffic department")
            "Others" -> Analytics.trackEvent("Others")
        }
        // The bundle built above goes to the host listener, and Constant.LETTER_REQUEST_CHILD
        // picks the target screen.
        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_CHILD, bundle, false, false)
    }
}
