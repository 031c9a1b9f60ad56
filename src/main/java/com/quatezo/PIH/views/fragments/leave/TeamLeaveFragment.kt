/*
 * Team browser for leave. It first loads the user's own team into an ExpandableListView, then
 * loads each sub-team on request and attaches it under its group. The adapter is built on the
 * first answer and is then filtered by the search box and updated in place. Choosing an employee
 * switches to the leave screen with that person's id and name. The adapter tells the fragment
 * whether anything is visible, and the fragment toggles the list against the empty text.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.TeamLeaveAdapter
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.model.myteamModel.MyTeams
import com.quatezo.PIH.utils.RequestCode
import com.google.gson.Gson
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.CommonMethods
import java.util.HashMap
import javax.inject.Inject

/**
 * Team list (searchable, sub-teams load when expanded) from which a manager opens leave management for an employee.
 */
class TeamLeaveFragment : Fragment(), TeamLeaveAdapter.MyTeamListener {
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
     * Null until the first team answer, so search text typed before it is ignored.
     */
    private var adapter: TeamLeaveAdapter? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        AppController.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.my_team_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set once here rather than on resume.
        home.setTitle(getString(R.string.home_team_leave).toUpperCase())
        // Group clicks are handled by TeamLeaveGroupClickListener.
        view!!.findViewById<ExpandableListView>(R.id.elv_team).setOnGroupClickListener(TeamLeaveGroupClickListener)
        view!!.findViewById<EditText>(R.id.edt_team_search).onText { adapter?.filterData(it) }
        // The session id must parse as an Int, or this throws; -1 asks for the root team.
        getSubEmployeesOf(sessionManager.personID.toInt(), -1)
    }

    /** Group -1 is the user's own team; else the team goes under that group. */
    override fun getSubEmployeesOf(personid: Int?, groupPosition: Int) = send(apiService.getMyTeamInformation(hashMapOf("personid" to personid!!)),
            RequestCode.REQ_MYTEAM_INFO, customDialog, gson) {
        val team = gson.fromJson(it, MyTeams::class.java)
        val list = view!!.findViewById<ExpandableListView>(R.id.elv_team)
        // A negative position replaces the whole adapter.
        if (groupPosition < 0) {
            adapter = TeamLeaveAdapter(activity!!, team.employees, this)
            list.setAdapter(adapter)
        } else {
            // For example, expanding group 2 stores that employee's team in group 2, refreshes the
            // list and opens the group with animation. This throws if the root list has not
            // loaded.
            adapter!!.getGroup(groupPosition).subEmployes = team
            adapter!!.notifyDataSetChanged()
            list.expandGroup(groupPosition, true)
        }
    }

    /**
     * Passes the "PersonId" and "UserName" arguments that LeaveMangementFragment reads, so the
     * leave screen opens for that employee.
     */
    override fun showRespectiveSreen(employee: Employee) = home.switchFragments(Constant.LEAVE,
            Bundle().apply { putString("PersonId", employee.personid.toString()); putString("UserName", employee.userName) }, false, false)

    /**
     * Called by the adapter when the list is empty; it hides the list and shows the empty text.
     */
    override fun emptyData() = visible(false)

    override fun hasData() = visible(true)

    /**
     * The list and the empty text are always shown opposite to each other.
     */
    private fun visible(data: Boolean) {
        view!!.findViewById<View>(R.id.elv_team).visibility = if (data) View.VISIBLE else View.GONE
        view!!.findViewById<View>(R.id.tv_team_empty).visibility = if (data) View.GONE else View.VISIBLE
    }
}
