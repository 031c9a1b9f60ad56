/*
 * Shows a searchable two-level list of employees, where each group row is a team member and its
 * children are that member's loaded sub-employees. The adapter keeps the full list it was built
 * with and a working copy. filterData rebuilds the working copy by name, and the group and child
 * lookups read only that copy. Row taps and missing sub-employee data go out through
 * MyTeamListener, so the host must fetch sub-employees, store them on the group's Employee and
 * refresh the adapter. The injected helpers load profile images and must be in place before any
 * row is bound.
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

class MyTeamELAdapter(context: Context, teams: List<Employee>?, listener: MyTeamListener) : BaseExpandableListAdapter() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager

    private var context: Context
    /**
     * Working copy shown in the list; filterData clears and refills it, so group positions refer
     * to it and change with each filter.
     */
    private var myTeamsList: MutableList<Employee>? = null
    /**
     * Full list as passed in; filterData reads it but never changes it.
     */
    private  var myOrginalTeamsList: List<Employee>? = null
    private lateinit var myTeamListener: MyTeamListener

    /**
     * Callbacks to the host: a request for a group's sub-employees, whether the filtered list is
     * empty, and which employee a row tap selected.
     */
    interface MyTeamListener {
        fun getSubEmployeesOf(personid: Int?, groupPosition: Int)
        fun emptyData()
        fun hasData()
        fun showRespectiveSreen(employee: Employee)
    }


    init {
        this.context = context
        this.myTeamsList = teams?.toMutableList()
        this.myOrginalTeamsList = teams
        this.myTeamListener = listener
        // Copies every employee into the working list and reports empty or non-empty once at
        // construction; injection can follow because filterData uses no injected field.
        filterData("")
        AppController.appComponent.inject(this)
    }

    /**
     * Called only for positions below getChildrenCount, which is above zero only when the group's
     * sub-employee list exists.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Employee {

        return this.myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.get(childPosition)


    }


    /**
     * Ids are only positions within the group, in line with hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }


    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {

        Log.e("expand", getChild(groupPosition, childPosition).fullname.toString())
        val name = getChild(groupPosition, childPosition).fullname
        val employeeNumber = getChild(groupPosition, childPosition).employeenumber
        // A missing person id becomes 0, so the image is loaded with the id "0".
        val personId = getChild(groupPosition, childPosition).personid ?: 0

        var child = convertView



        if (child == null) {
            val infalInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            child = infalInflater.inflate(R.layout.team_list_child, parent, false)
        }

        val txtListChild = child!!.findViewById<TextView>(R.id.tv_child_empName)
        val txtEmpNumber = child.findViewById<TextView>(R.id.tv_child_empNumber)

        txtListChild.text = name
        txtEmpNumber.text = employeeNumber

        val imgProfileIcon = child.findViewById<CircleImageView>(R.id.img_child_process)
        var isFlag = false

        // isFlag is true only when the session holds a non-empty refresh id equal to this row's
        // id, e.g. refresh id "42" and personid 42 give true.
        if (!TextUtils.isEmpty(sessionManager.refreshImgPersonId)) {
            isFlag = sessionManager.refreshImgPersonId.equals(personId.toString())
        }
        commonMethods.loadProfileImageInList(context, personId.toString(), imgProfileIcon, isFlag)

        // The listener is set again on every bind, so a recycled view reports the employee at its
        // current positions.
        child.findViewById<RelativeLayout>(R.id.rlt_child_profile).setOnClickListener( object  :View.OnClickListener{
            override fun onClick(v: View?) {
                myTeamListener.showRespectiveSreen(getChild(groupPosition, childPosition))
            }

        })
        return child
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns the loaded sub-employee count, or 0 when none are loaded or the list is empty.
        return if (this.myTeamsList!!.get(groupPosition).subEmployes != null && !this.myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.isEmpty()) {
            this.myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.size
        } else {
            0
        }
    }




    override fun getGroup(groupPosition: Int): Employee {
        return this.myTeamsList!!.get(groupPosition)
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions, which a filter changes.
        return false
    }

    override fun getGroupCount(): Int {
        return this.myTeamsList!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }



    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {


        val name = getGroup(groupPosition).fullname
        val employeeNumber = getGroup(groupPosition).employeenumber

        var row = convertView
        if (row == null) {
            val inflater = context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.team_list_header, parent, false)
        }

        val tvName = row!!.findViewById<TextView>(R.id.tv_header_empName)
        tvName.text = name

        val tvEmpNumber = row.findViewById<TextView>(R.id.tv_header_empNumber)
        tvEmpNumber.text = employeeNumber

        val ivExpand = row.findViewById<ImageView>(R.id.expand_icon)
        row.findViewById<RelativeLayout>(R.id.rlt_header_content).setOnClickListener( object  :View.OnClickListener{
            override fun onClick(v: View?) {
                myTeamListener.showRespectiveSreen(getGroup(groupPosition))

            }

        })
        val personId = getGroup(groupPosition).personid ?: 0
        val imgProfileIcon = row.findViewById<CircleImageView>(R.id.img_child_process)
        var isFlag = false

        if (!TextUtils.isEmpty(sessionManager.refreshImgPersonId)) {
            isFlag = sessionManager.refreshImgPersonId.equals(personId.toString())
        }
        commonMethods.loadProfileImageInList(context, personId.toString(), imgProfileIcon, isFlag)
        // The expand arrow appears only for employees flagged empsub "Y".
        if (getGroup(groupPosition).empsub == "Y")
            ivExpand.visibility = View.VISIBLE
        else
            ivExpand.visibility = View.GONE


        ivExpand.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // When sub-employees are already loaded and the list is non-empty, the arrow
                // toggles the group in place; otherwise the host is asked to load them for this
                // person and group position.
                if ((getGroup(groupPosition).empsub != "Y" || getGroup(groupPosition).subEmployes != null) && !getGroup(groupPosition).subEmployes!!.employees!!.isEmpty()) {
                    if (isExpanded) {
                        (parent as ExpandableListView).collapseGroup(groupPosition)
                    } else
                        (parent as ExpandableListView).expandGroup(groupPosition, true)
                } else {
                    myTeamListener.getSubEmployeesOf(getGroup(groupPosition).personid, groupPosition)
                }
                // isExpanded is the state from when the row was bound, so a collapsed row (false)
                // switches to arrow_up and an expanded one switches to arrow_down.
                ivExpand.setImageResource(if (!isExpanded) R.drawable.arrow_up else R.drawable.arrow_down)
            }
        })
        return row
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    /**
     * Rebuilds the working list from the full list. A blank query restores everyone; otherwise it
     * keeps employees whose full name contains the query ignoring case, e.g. "an" keeps "Anna" and
     * drops an employee with no name. Only group names are matched, so sub-employees are not
     * searched.
     */
    fun filterData(query: String) {

            Log.d("filterData", query)
            val lowerQuery = query.toLowerCase()
            myTeamsList?.clear()

        if (lowerQuery.isBlank()) {
            myTeamsList?.addAll(myOrginalTeamsList!!)
        }
            else {
                synchronized(this)
                {
                    for ( emp in myOrginalTeamsList!!) {
                        val matches = emp.fullname?.toLowerCase()?.contains(lowerQuery)
                        Log.d("filterData_", emp.fullname+ " : "+query)
                        if (matches == true) {
                            myTeamsList!!.add(emp)
                        }
                    }
                }
            }
            // The listener hears emptyData or hasData before the list view is refreshed.
            if (myTeamsList != null) {
                if (myTeamsList!!.isEmpty()) {
                    myTeamListener.emptyData()
                } else {
                    myTeamListener.hasData()

                }
            }
            notifyDataSetChanged()

    }

}
