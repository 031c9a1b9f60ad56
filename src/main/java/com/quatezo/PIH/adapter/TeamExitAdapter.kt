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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.utils.CommonMethods

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

/**
 * Expandable list of employees. Groups come from the filtered copy of teams, and each group's
 * children come from its subEmployes.employees.
 */
class TeamExitAdapter(
    private val context: Context,
    teams: List<Employee>?,
    private var myTeamListener: MyTeamListener
) : BaseExpandableListAdapter() {


    private val myOrginalTeamsList: List<Employee>?
    private var myTeamsList: MutableList<Employee>?
    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    init{
        this.myOrginalTeamsList=teams
        // A separate mutable copy, so filtering can clear and refill it while myOrginalTeamsList
        // keeps the full set.
        this.myTeamsList=teams?.toMutableList()
        // filterData touches only the lists and the listener, so it can run before injection. The
        // listener gets emptyData or hasData once at construction.
        filterData("")
        AppController.appComponent.inject(this)
    }

    /**
     * Rebuilds the shown groups from the original list on every call. A blank or whitespace query
     * restores them all, and an adapter notify always follows.
     */
    fun filterData(query: String) {
        val text = query.toLowerCase()
        Log.d("filterData",query);
        myTeamsList?.clear()
        if (text.isBlank()) {
            // When teams was null, myTeamsList is null, so the whole safe call is skipped,
            // argument included.
            myTeamsList?.addAll(myOrginalTeamsList!!)
        } else {
            synchronized(this) {
                for (wp in myOrginalTeamsList!!) {
                    Log.d("filterData_",wp.fullname +" : " +query);
                    // Case-insensitive substring match, so "ann" matches "Joanne". A null fullname
                    // never matches.
                    if (wp.fullname?.toLowerCase()?.contains(text) == true) {
                        myTeamsList!!.add(wp)
                    }
                }
            }
        }
        // With a null list, neither emptyData nor hasData is called.
        if(myTeamsList!=null){
            if(myTeamsList!!.isEmpty()){
                myTeamListener.emptyData()
            }else{
                myTeamListener.hasData()
            }
        }

        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosititon: Int): Employee {
        return myTeamsList!!.get(groupPosition).subEmployes!!.employees!!.get(childPosititon)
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
        var fullname = getChild(groupPosition, childPosition).fullname
        var employeeno = getChild(groupPosition, childPosition).employeenumber

        var contentView = convertView
        if (contentView == null) {
            var li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contentView =
                li.inflate(R.layout.team_list_child, parent, false);
        }
        val cOTRlt = contentView!!.findViewById<RelativeLayout>(R.id.rlt_child_profile)
        val cOTName = contentView.findViewById<TextView>(R.id.tv_child_empName)
        val cOTno = contentView.findViewById<TextView>(R.id.tv_child_empNumber)
        val cOTRl = contentView.findViewById<RelativeLayout>(R.id.rlt_child_profile)

        cOTName.setText(fullname)
        cOTno.setText(employeeno)

        cOTRl.setOnClickListener {
            myTeamListener?.showRespectiveSreen(
                getChild(
                    groupPosition,
                    childPosition
                )
            );
        }
        // A missing personid becomes 0, so the image is requested under "0".
        val personid = getChild(groupPosition, childPosition).personid ?: 0
        val imageView = contentView.findViewById<CircleImageView>(R.id.user_pic)
        var isRefreshImage = false
        // A reload is forced only for the person whose id equals refreshImgPersonId. An empty
        // value forces none.
        if (!TextUtils.isEmpty(sessionManager.refreshImgPersonId)) {
            if (sessionManager.refreshImgPersonId == personid.toString()) {
                isRefreshImage = true
            }
        }
        commonMethods.loadProfileImageInList(this.context, personid.toString(), imageView, isRefreshImage)
        return contentView
    }

    /**
     * Zero children when subEmployes is null or its employees list is empty.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (myTeamsList!!.get(groupPosition)!!.subEmployes != null && !myTeamsList!!.get(
                groupPosition
            )!!.subEmployes!!.employees!!.isEmpty()
        )
            return myTeamsList!!.get(groupPosition)!!.subEmployes!!.employees!!.size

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
        var fullname = getGroup(groupPosition).fullname
        var employeeno = getGroup(groupPosition).employeenumber

        var contentView = convertView

        if (contentView == null) {
            var li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contentView =
                li.inflate(R.layout.team_list_header, parent, false);
        }

        var sOTll: LinearLayout = contentView!!.findViewById(R.id.header_layout)
        val sOTName = contentView.findViewById<TextView>(R.id.tv_header_empName)
        val sOTno = contentView.findViewById<TextView>(R.id.tv_header_empNumber)
        val sOTRl = contentView.findViewById<RelativeLayout>(R.id.rl_groupIndicator_right)

        sOTName.setText(fullname)
        sOTno.setText(employeeno)
        val sOTRlt = contentView.findViewById<RelativeLayout>(R.id.rl_profile_header)
        val image = contentView.findViewById<ImageView>(R.id.expand_icon)

        sOTRlt.setOnClickListener {
            myTeamListener?.showRespectiveSreen(
                getGroup(
                    groupPosition
                )
            )
        }

        if (getGroup(groupPosition).empsub != null) {
            if (getGroup(groupPosition).empsub.equals("Y")) {
                image.visibility = View.VISIBLE
            } else {
                image.visibility = View.GONE
            }
        } else {
            image.visibility = View.GONE
        }

        image.setOnClickListener {

            // Sub-employees not loaded yet: ask the listener to fetch them instead of expanding
            if (getGroup(groupPosition)!!.empsub.equals("Y") && getGroup(groupPosition)!!.subEmployes == null) {
                myTeamListener?.getSubEmployeesOf(getGroup(groupPosition)!!.personid,groupPosition)
            } else {
                // The parent is cast, so this view must be hosted by an ExpandableListView.
                if (isExpanded) (parent as ExpandableListView).collapseGroup(groupPosition)
                else (parent as ExpandableListView).expandGroup(groupPosition, true)
            }

            // The arrow is set opposite to the isExpanded captured when the view was bound. This
            // happens on both paths, including the fetch path.
            image.setImageResource(if (!isExpanded) R.drawable.arrow_up else R.drawable.arrow_down)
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

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    interface MyTeamListener {
        fun showRespectiveSreen(employee: Employee)
        /**
         * groupPosition is passed along with personid so the reply can be matched to the row that
         * asked.
         */
        fun getSubEmployeesOf(personid: Int?,groupPosition: Int)
        fun emptyData()
        fun hasData()
    }
}
