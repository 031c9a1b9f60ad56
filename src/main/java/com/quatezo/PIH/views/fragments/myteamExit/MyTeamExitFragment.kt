/*
 * Loads the signed-in person's direct reports into a TeamExitAdapter. A tap asks the
 * HomeActivityListener to switch to the exit permit screen with the employee's id under
 * "PersonId". Each request builds its own parameter map and anonymous listener, and takes a lambda
 * for what to do with the list. The top-level load creates the adapter; a sub-team load stores its
 * list under the tapped group and expands it. Failed or non-200 answers are ignored, so an error
 * leaves the list as it was.
 */
package com.quatezo.PIH.views.fragments.myteamExit

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.TeamExitAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.model.myteamModel.MyTeams
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import kotlinx.android.synthetic.main.my_team_exit_fragment.*
import java.util.HashMap
import javax.inject.Inject

/**
 * Team list from which a manager opens the exit permit screen for an employee. A sub-team is fetched when
 * its arrow is first tapped; the search box filters the top level by name.
 */
class MyTeamExitFragment : Fragment(), TeamExitAdapter.MyTeamListener {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var hashMap: HashMap<String, Any>
    @Inject
    lateinit var customDialog: CustomDialog

    /**
     * Null until the first team arrives; the search watcher's ?. ignores typing before then.
     */
    private var adapter: TeamExitAdapter? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.my_team_exit_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        elvTeam.setOnGroupClickListener(MyTeamExitFragmentGroupClickListener)
        edtSearchTeam.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                adapter?.filterData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The top-level load builds the adapter and attaches it. context!! needs the fragment to
        // be attached when the answer arrives; team() checks the view before calling this lambda.
        team(sessionManager.getPersonID()) {
            adapter = TeamExitAdapter(context!!, it, this)
            elvTeam.setAdapter(adapter)
        }
    }

    override fun onResume() {
        // The title is set on every resume, not only at creation.
        super.onResume()
        (activity as HomeActivityListener).setTitle(getString(R.string.home_team_exit_permit).toUpperCase())
    }

    /** The direct reports of personId, handed to shown once they arrive. */
    private fun team(personId: Any, shown: (List<Employee>) -> Unit) {
        // A new map for each call, rather than the injected hashMap, so each request carries its
        // own personid.
        val params = HashMap<String, Any>()
        params["personid"] = personId
        apiService.getMyTeamInformation(params).enqueue(RequestCallback(activity!!, RequestCode.REQ_MYTEAM_INFO, object : ServiceListener {
            override fun onSuccess(jsonResp: JsonResp, data: String) {
                // Non-200 answers, and answers that arrive after the view is gone, are dropped.
                // orEmpty turns a missing employees list into an empty one, so a person with no
                // reports gives an empty list.
                if (jsonResp.responseCode == 200 && view != null)
                    shown(gson.fromJson(jsonResp.strResponse, MyTeams::class.java).employees.orEmpty())
            }

            // Failures are ignored: no dialog is shown and the list keeps its previous contents.
            override fun onFailure(jsonResp: JsonResp, data: String) {}
        }))
    }

    override fun showRespectiveSreen(employee: Employee) {
        val bundle = Bundle()
        // personid!! throws for an employee without an id.
        bundle.putInt("PersonId", employee.personid!!)
        (activity as HomeActivityListener).switchFragments(Constant.EXIT_PERMIT, bundle, false, false)
    }

    override fun getSubEmployeesOf(personid: Int?, groupPosition: Int) {
        // personid!! throws if the adapter passes a null id.
        team(personid!!) {
            // The list is wrapped in a new MyTeams because subEmployes holds a MyTeams. adapter!!
            // relies on the groups existing only after the adapter was set.
            adapter!!.getGroup(groupPosition).subEmployes = MyTeams().apply { employees = it }
            adapter!!.notifyDataSetChanged()
            elvTeam.expandGroup(groupPosition, true)
        }
    }

    override fun emptyData() {
        // Only the no-team text is toggled here; elvTeam stays visible either way.
        tvNoTeam.visibility = View.VISIBLE
    }

    override fun hasData() {
        tvNoTeam.visibility = View.GONE
    }
}
