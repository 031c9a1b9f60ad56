/*
 * Backs an expandable list in which each group is an employee and its children are that employee's
 * sub-employees, narrowed by a name filter. The constructor keeps the given list as the source and
 * a mutable copy as the working list, and every view and count method reads only the working list.
 * filterData rebuilds the working list from the source, tells the listener whether anything is
 * left, and refreshes the list. Sub-employees are loaded lazily: the arrow on a group asks the
 * listener to fetch them, and the caller is expected to attach them to that group's subEmployes.
 * Both row types load profile images through the injected helpers, so injection must finish before
 * the list draws any row.
 */
package com.quatezo.PIH.adapter

import android.annotation.SuppressLint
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

class TeamLeaveAdapter : BaseExpandableListAdapter {
    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    private var context: Context
    private lateinit var myTeamListener: MyTeamListener
    /**
     * Working list shown to the list view; filterData clears and refills it on every call.
     */
    private var myTeamsList: MutableList<Employee>? = null
    /**
     * Unfiltered source for every filter pass; filterData reads it but never changes it.
     */
    private var myOrginalTeamsList: List<Employee>? = null

    @SuppressLint("NewApi")
    constructor(context: Context, teams: List<Employee>?, listener: MyTeamListener) {
        this.context = context
        this.myTeamsList = teams?.toMutableList()
        this.myOrginalTeamsList = teams
        myTeamListener = listener

        // Fills the working list and sends the first emptyData or hasData call; filterData uses no
        // injected field, so it can run before injection.
        filterData("")

        // Sets commonMethods and sessionManager, which only the view methods use.
        AppController.appComponent.inject(this)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Employee {
        // Children come from the group's nested subEmployes.employees list, indexed directly by
        // childPosition.
        return this.myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("WrongViewCast")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {

        Log.e("expand", this.getChild(groupPosition, childPosition).fullname.toString())

        val child_name = this.getChild(groupPosition, childPosition).fullname
        val child_number = this.getChild(groupPosition, childPosition).employeenumber
        var childView: View? = view

        // A recycled row is reused as is; inflating happens only when the list view has none to
        // offer.
        if (childView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            childView = infalInflater.inflate(
                R.layout.team_list_child,
                parent,
                false
            )

        }


        val tv_child_empName = childView!!.findViewById<TextView>(R.id.tv_child_empName)
        tv_child_empName.text = child_name

        val tv_child_empNumber =
            childView.findViewById<TextView>(R.id.tv_child_empNumber)
        tv_child_empNumber.text = child_number

        // A missing personid is treated as 0, so image loading and the refresh check use "0".
        val personId = getChild(groupPosition, childPosition).personid ?: 0

        val img_child = childView.findViewById<CircleImageView>(R.id.img_child)

        // A forced image reload happens only for the person whose id is stored in the session; for
        // example, a stored "42" and personid 42 give true, while an empty stored value gives
        // false for everyone.
        val refreshImage: Boolean =
            if (!TextUtils.isEmpty(sessionManager.getRefreshImgPersonId())) {
                sessionManager.getRefreshImgPersonId() == personId.toString()
            } else false
        commonMethods.loadProfileImageInList(
            context,
            personId.toString(),
            img_child,
            refreshImage
        )

        childView.findViewById<RelativeLayout>(R.id.rlt_child_profile)
            .setOnClickListener(object : View.OnClickListener {
                @SuppressLint("DefaultLocale")
                override fun onClick(arg0: View) {
                    myTeamListener.showRespectiveSreen(getChild(groupPosition, childPosition))
                }
            })

        return childView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group has children only once subEmployes is set and holds at least one employee;
        // otherwise it reports 0, so groups that have not been fetched draw no children.
        if (this.myTeamsList!!.get(groupPosition).subEmployes != null && this.myTeamsList!!.get(
                groupPosition
            ).subEmployes!!.employees!!.isNotEmpty()
        ) {
            return this.myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.size
        } else {

            return 0
        }


    }

    override fun getGroup(groupPosition: Int): Employee {

        return this.myTeamsList!!.get(groupPosition)
    }

    override fun getGroupCount(): Int {

        return this.myTeamsList!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition.toLong()
    }

    @SuppressLint("NewApi")
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        view: View?,
        parent: ViewGroup
    ): View {

        val header_name = this.getGroup(groupPosition).fullname
        val header_number = this.getGroup(groupPosition).employeenumber
        var convertView: View? = view

        if (convertView == null) {
            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(
                R.layout.team_list_header,
                parent,
                false
            )
        }

        val tv_header_empName: TextView =
            convertView!!.findViewById(R.id.tv_header_empName)
        tv_header_empName.text = header_name

        val tv_header_empNumber: TextView =
            convertView.findViewById(R.id.tv_header_empNumber)
        tv_header_empNumber.text = header_number

        val expandIconView = convertView.findViewById<ImageView>(R.id.expand_icon)

        val group_header_profile = convertView.findViewById<RelativeLayout>(R.id.rltParentProfile)

        group_header_profile
            .setOnClickListener(object : View.OnClickListener {
                @SuppressLint("DefaultLocale")
                override fun onClick(arg0: View) {
                    myTeamListener.showRespectiveSreen(getGroup(groupPosition))
                }
            })

        val personId = getGroup(groupPosition).personid ?: 0

        val img_parent = convertView.findViewById<CircleImageView>(R.id.img_child)

        val refreshImage: Boolean =
            if (!TextUtils.isEmpty(sessionManager.getRefreshImgPersonId())) {
                sessionManager.getRefreshImgPersonId() == personId.toString()
            } else false
        commonMethods.loadProfileImageInList(
            context,
            personId.toString(),
            img_parent,
            refreshImage
        )

        // When empsub is null the icon is hidden.
        if (this.getGroup(groupPosition).empsub != null) {
            // The arrow is shown only when empsub is exactly "Y", case-sensitive, so "y" hides it
            // as well.
            expandIconView.visibility =
                if (this.getGroup(groupPosition).empsub.equals("Y")) View.VISIBLE else View.GONE
        } else {
            expandIconView.visibility = View.GONE
        }

        expandIconView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {


                // If the group is marked as having sub-employees but none are loaded yet, the
                // listener gets the person id and the group position, so it can attach the result
                // to that group.
                if (this@TeamLeaveAdapter.getGroup(groupPosition).empsub.equals("Y") && this@TeamLeaveAdapter.getGroup(
                        groupPosition
                    ).subEmployes == null
                ) {
                    // Sub employees not loaded yet: ask the listener to fetch them
                    myTeamListener.getSubEmployeesOf(
                        getGroup(groupPosition).personid
                        ,groupPosition
                    )
                } else if (this@TeamLeaveAdapter.getGroup(groupPosition).subEmployes!!.employees!!.isNotEmpty()) {
                    // isExpanded is the value captured when this row was bound, so the tap toggles
                    // away from the state that was last drawn.
                    if (isExpanded)
                        (parent as ExpandableListView).collapseGroup(groupPosition)
                    else
                        (parent as ExpandableListView).expandGroup(groupPosition, true)

                }else{
                    // A loaded but empty sub-employee list triggers another fetch instead of a
                    // toggle.
                    myTeamListener.getSubEmployeesOf(getGroup(groupPosition).personid,groupPosition)
                }
                // The icon flips from the captured state, showing arrow_up after expanding a group
                // that was collapsed.
                expandIconView.setImageResource(if (!isExpanded) R.drawable.arrow_up else R.drawable.arrow_down)
            }
        })



        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions, which a filter changes.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * The adapter calls back through this interface for row taps, for lazy loading of
     * sub-employees, and once after every filter pass with emptyData or hasData.
     */
    interface MyTeamListener {
        fun showRespectiveSreen(employee: Employee)
        fun getSubEmployeesOf(personid: Int?,groupPosition: Int)
        fun emptyData()
        fun hasData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterData(query: String) {
        Log.d("filterData", query)
        // Matching is a case-insensitive substring test on fullname using the default locale; for
        // example, "Ann" matches "Joanna". A query that is only spaces counts as blank and brings
        // back the full list.
        val searchQuery = query.toLowerCase()
        myTeamsList?.clear()


        if (searchQuery.isBlank()) {
            myTeamsList?.addAll(myOrginalTeamsList!!)
        } else {
            // The lock covers only the rebuild loop; the clear above runs outside it.
            synchronized(this) {
                for (employee: Employee in myOrginalTeamsList!!) {
                    // An employee with a null fullname gives a null result and is never added.
                    val result = employee.fullname?.toLowerCase()?.contains(searchQuery)
                    Log.d("filterData_", "" + employee.fullname + " : " + query)

                    if(result == true){
                        myTeamsList!!.add(employee)
                    }
                }
            }

        }
        val teams = myTeamsList
        // The listener is told about empty or non-empty results only when a working list exists.
        if (teams != null) {
            if (teams.isEmpty()) {
                myTeamListener.emptyData()
            } else {
                myTeamListener.hasData()
            }
        }

        // Makes the list view rebind every group, since positions, and with them ids, may have
        // changed.
        notifyDataSetChanged()
    }
}
