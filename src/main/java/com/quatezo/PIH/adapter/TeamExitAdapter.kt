/*
 * Feeds an ExpandableListView of employees: each top-level row is an Employee, and its children
 * come from that employee's subEmployes.employees. The constructor keeps the given list as the
 * unfiltered source and a mutable working copy. filterData rebuilds the working copy by
 * case-insensitive name match, tells the listener whether any rows are left, and refreshes the
 * view. Every group and child lookup reads the working copy, so positions always refer to the
 * filtered list. Row taps and the expand arrow report back through MyTeamListener, which is also
 * asked to fetch sub-employees that a group says it has but that are not loaded yet.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.utils.CommonMethods

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

class TeamExitAdapter(
    private val context: Context,
    teams: List<Employee>?,
    private var myTeamListener: MyTeamListener
) : BaseExpandableListAdapter() {


    /**
     * The source list is never changed after init, and every filter starts from it. Narrowing a
     * query and then widening it again brings back the employees it dropped.
     */
    private val myOrginalTeamsList: List<Employee>?
    private var myTeamsList: MutableList<Employee>?
    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    init{
        this.myOrginalTeamsList=teams
        this.myTeamsList=teams?.toMutableList()
        // Resets the working copy and sends the first emptyData or hasData callback. filterData
        // uses neither injected field, so running it before inject works. The view methods read
        // sessionManager and commonMethods, so injection must finish before any row is bound.
        filterData("")
        AppController.appComponent.inject(this)
    }

    /**
     * Lowercases both sides before matching. For example, query "ANA" becomes "ana" and matches
     * any fullname that contains "ana" in any case. An employee whose fullname is null never
     * matches a non-blank query.
     */
    fun filterData(query: String) {
        val text = query.toLowerCase()
        Log.d("filterData",query)
        myTeamsList?.clear()
        // A whitespace-only query such as "  " counts as blank, so it shows the whole list.
        if (text.isBlank()) {
            myTeamsList?.addAll(myOrginalTeamsList!!)
        } else {
            synchronized(this) {
                for (employee in myOrginalTeamsList!!) {
                    Log.d("filterData_",employee.fullname +" : " +query)
                    if (employee.fullname?.toLowerCase()?.contains(text) == true) {
                        myTeamsList!!.add(employee)
                    }
                }
            }
        }
        // The listener hears emptyData or hasData after every filter run, including the one in
        // init. If the working list is null, neither callback fires.
        if(myTeamsList!=null){
            if(myTeamsList!!.isEmpty()){
                myTeamListener.emptyData()
            }else{
                myTeamListener.hasData()
            }
        }

        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Employee {
        // The group position indexes the filtered list, not the original one. This call expects
        // subEmployes and employees to be set, which holds for child positions below
        // getChildrenCount.
        return myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        Log.e("expand", getChild(groupPosition, childPosition).fullname.toString())
        val fullname = getChild(groupPosition, childPosition).fullname
        val employeeno = getChild(groupPosition, childPosition).employeenumber

        var contentView = convertView
        if (contentView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contentView =
                inflater.inflate(R.layout.team_list_child, parent, false)
        }
        val tvName = contentView!!.findViewById<TextView>(R.id.tv_child_empName)
        val tvNumber = contentView.findViewById<TextView>(R.id.tv_child_empNumber)
        val childProfile = contentView.findViewById<RelativeLayout>(R.id.rlt_child_profile)

        tvName.setText(fullname)
        tvNumber.setText(employeeno)

        childProfile.setOnClickListener {
            myTeamListener.showRespectiveSreen(
                getChild(
                    groupPosition,
                    childPosition
                )
            )
        }
        // A null personid becomes 0. The image is force-refreshed only when the session's
        // refreshImgPersonId string equals this id as text; for example, "42" matches personid 42.
        val personid = getChild(groupPosition, childPosition).personid ?: 0
        val imageView = contentView.findViewById<CircleImageView>(R.id.user_pic)
        var isRefreshImage = false
        if (!TextUtils.isEmpty(sessionManager.refreshImgPersonId)) {
            if (sessionManager.refreshImgPersonId == personid.toString()) {
                isRefreshImage = true
            }
        }
        commonMethods.loadProfileImageInList(this.context, personid.toString(), imageView, isRefreshImage)
        return contentView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns 0 while subEmployes is null, so a group whose sub-employees are not loaded yet
        // has no children to show.
        if (myTeamsList!!.get(groupPosition).subEmployes != null && !myTeamsList!!.get(
                groupPosition
            ).subEmployes!!.employees!!.isEmpty()
        )
            return myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.size

        return 0
    }

    override fun getGroup(groupPosition: Int): Employee {
        return myTeamsList!!.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return myTeamsList!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val fullname = getGroup(groupPosition).fullname
        val employeeno = getGroup(groupPosition).employeenumber

        var contentView = convertView

        if (contentView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contentView =
                inflater.inflate(R.layout.team_list_header, parent, false)
        }

        val tvName = contentView!!.findViewById<TextView>(R.id.tv_header_empName)
        val tvNumber = contentView.findViewById<TextView>(R.id.tv_header_empNumber)

        tvName.setText(fullname)
        tvNumber.setText(employeeno)
        val headerProfile = contentView.findViewById<RelativeLayout>(R.id.rl_profile_header)
        val expandIcon = contentView.findViewById<ImageView>(R.id.expand_icon)

        headerProfile.setOnClickListener {
            myTeamListener.showRespectiveSreen(
                getGroup(
                    groupPosition
                )
            )
        }

        // The arrow shows only when empsub equals "Y" exactly; any other value, including
        // lowercase "y" or null, hides it.
        if (getGroup(groupPosition).empsub != null) {
            if (getGroup(groupPosition).empsub.equals("Y")) {
                expandIcon.visibility = View.VISIBLE
            } else {
                expandIcon.visibility = View.GONE
            }
        } else {
            expandIcon.visibility = View.GONE
        }

        expandIcon.setOnClickListener {

            // Sub-employees not loaded yet: ask the listener to fetch them instead of expanding
            if (getGroup(groupPosition).empsub.equals("Y") && getGroup(groupPosition).subEmployes == null) {
                myTeamListener.getSubEmployeesOf(getGroup(groupPosition).personid,groupPosition)
            } else {
                // isExpanded is the state passed when this row was last bound, so it decides both
                // whether the group collapses or expands and which arrow image is set.
                if (isExpanded) (parent as ExpandableListView).collapseGroup(groupPosition)
                else (parent as ExpandableListView).expandGroup(groupPosition, true)
            }

            // The arrow image flips even on the fetch branch, where no expand or collapse happens.
            expandIcon.setImageResource(if (!isExpanded) R.drawable.arrow_up else R.drawable.arrow_down)
        }
        val personid = getGroup(groupPosition).personid ?: 0
        val imageView = contentView.findViewById<CircleImageView>(R.id.user_pic)
        var isRefreshImage = false
        if (!TextUtils.isEmpty(sessionManager.refreshImgPersonId)) {
            if (sessionManager.refreshImgPersonId == personid.toString()) {
                isRefreshImage = true
            }
        }
        commonMethods.loadProfileImageInList(this.context, personid.toString(), imageView, isRefreshImage)
        return contentView
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions, which a filter changes.
        return false
    }

    /**
     * Every child row reports itself as selectable. Taps are handled by the click listener on its
     * profile layout.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The host implements these callbacks. getSubEmployeesOf gets the group position so it can
     * tell which row asked for data.
     */
    interface MyTeamListener {
        fun showRespectiveSreen(employee: Employee)
        fun getSubEmployeesOf(personid: Int?,groupPosition: Int)
        fun emptyData()
        fun hasData()
    }
}
