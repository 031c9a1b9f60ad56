/*
 * Drives an expandable team list inside a host fragment's view. The constructor sets the action
 * bar, hooks the search box to the adapter's filter and loads the manager's team. Each load sends
 * one person id through the shared hashMap and tags the request with a group index; onSuccess
 * parses that index from data. Index -1 builds a new MyTeamELAdapter; any other index attaches a
 * sub-team under that group. The adapter calls back through MyTeamListener to fetch sub-teams,
 * toggle the empty view and report a tapped employee, which goes to pick.
 */
package com.quatezo.PIH.views.fragments.myteam

import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MyTeamELAdapter
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.interfaces.HomeActivityListener
import com.quatezo.PIH.interfaces.ServiceListener
import com.quatezo.PIH.model.common.JsonResp
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.model.myteamModel.MyTeams
import com.quatezo.PIH.service.ApiService
import com.quatezo.PIH.utils.RequestCallback
import com.quatezo.PIH.utils.RequestCode
import java.util.HashMap

/**
 * The team list of the my-team screens (layout my_team_fragment): the manager's team, a member's team
 * loaded when its group is expanded, search by name and the empty view. A tapped member goes to [pick].
 */
class TeamList(private val fragment: Fragment, title: Int, managerId: String, private val apiService: ApiService,
               private val hashMap: HashMap<String, Any>, private val gson: Gson, private val customDialog: CustomDialog,
               groupClick: ExpandableListView.OnGroupClickListener, private val pick: (Employee) -> Unit)
    : MyTeamELAdapter.MyTeamListener, ServiceListener {

    /**
     * fragment.view!! means TeamList must be built after the host's onCreateView. Views are looked
     * up once and kept for the life of this object.
     */
    private val list = fragment.view!!.findViewById<ExpandableListView>(R.id.elv_team)
    private val empty = fragment.view!!.findViewById<View>(R.id.tv_team_empty)
    /**
     * Null until the first answer arrives; the search watcher uses ?., so typing before then does
     * nothing.
     */
    private var adapter: MyTeamELAdapter? = null

    init {
        (fragment.activity as HomeActivityListener).run {
            setTitle(fragment.getString(title).toUpperCase())
            setLeftIcon(R.drawable.hamburger3x)
        }
        list.setOnGroupClickListener(groupClick)
        fragment.view!!.findViewById<EditText>(R.id.edt_team_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                adapter?.filterData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The first load uses group -1, so its answer creates the adapter instead of filling a
        // group.
        load(managerId, -1)
    }

    /** The team of [personid]; group -1 is the whole list, else the team goes under that group. */
    private fun load(personid: String, group: Int) {
        hashMap.clear()
        hashMap["personid"] = personid
        // The group index travels as text and onSuccess parses data back into it. For example, a
        // load for group 2 ends with its team stored under group 2 and expandGroup(2) called.
        apiService.getMyTeamInformation(hashMap)
                .enqueue(RequestCallback(fragment.activity!!, RequestCode.REQ_MYTEAM_INFO, this, group.toString()))
    }

    /**
     * Called by the adapter when a group needs its sub-team. groupPosition tags the request so the
     * answer lands under that group.
     */
    override fun getSubEmployeesOf(personid: Int?, groupPosition: Int) = load(personid.toString(), groupPosition)

    override fun emptyData() {
        list.visibility = View.GONE
        empty.visibility = View.VISIBLE
    }

    override fun hasData() {
        list.visibility = View.VISIBLE
        empty.visibility = View.GONE
    }

    override fun showRespectiveSreen(employee: Employee) = pick(employee)

    override fun onSuccess(jsonResp: JsonResp, data: String) {
        if (fragment.view == null) return
        // serverMessage may be null; the generic internal server error text is then the fallback.
        if (jsonResp.responseCode != 200) return onFailure(jsonResp, jsonResp.serverMessage(gson)
                ?: fragment.getString(R.string.internal_server_err))
        val team = gson.fromJson(jsonResp.strResponse, MyTeams::class.java)
        val group = data.toInt()
        // A negative index marks the top-level answer. A new adapter replaces any earlier one, so
        // sub-teams loaded before are no longer shown.
        if (group < 0) {
            adapter = MyTeamELAdapter(fragment.context!!, team.employees, this)
            list.setAdapter(adapter)
        } else {
            // adapter!! relies on the top-level answer having come first, since groups exist only
            // once that adapter is set. The whole MyTeams is stored as the group's subEmployes,
            // then the list is refreshed and the group expanded.
            adapter!!.getGroup(group).subEmployes = team
            adapter!!.notifyDataSetChanged()
            list.expandGroup(group, true)
        }
    }

    override fun onFailure(jsonResp: JsonResp, data: String) {
        // fragmentManager is null once the fragment is detached; the error is then not shown.
        fragment.fragmentManager?.let { customDialog.showDialog(it, data, true) }
    }
}
