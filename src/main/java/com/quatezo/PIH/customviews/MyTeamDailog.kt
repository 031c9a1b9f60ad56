/*
 * Parses the "employee" argument from JSON, loads the member's photo and fills in the name, number
 * and job. It prepares the arguments for EmployeeDetailsDailog by pairing label resources with
 * values and dropping absent values. The actions link closes this dialog before opening
 * MyTeamMoreActionDialog with the member's PersonId.
 */
package com.quatezo.PIH.customviews

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.model.myteamModel.Employee
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.fragments.EmployeeDetailsDailog
import kotlinx.android.synthetic.main.my_team_dialog.view.*
import javax.inject.Inject

/**
 * A team member's card (argument "employee", the member as JSON) with the ways on to details and actions.
 */
class MyTeamDailog : DialogFragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injected here, before commonMethods and sessionManager are first used below.
        AppController.appComponent.inject(this)
        val view = inflater.inflate(R.layout.my_team_dialog, container, false)
        val employee = Gson().fromJson(arguments!!.getString("employee"), Employee::class.java)
        // A null personid turns into the text "null" here, while the actions link below requires
        // it to be non-null.
        val personId = employee.personid.toString()
        commonMethods.loadProfileImage(context!!, personId, view.civ_member, sessionManager.refreshImgPersonId == personId)
        view.tv_member_name.text = employee.fullname
        view.tv_member_number.text = employee.employeenumber
        view.tv_member_job.text = employee.job
        // Titles and values come from the same filtered list, so index i of one matches index i of
        // the other. For example, with position and user name absent, both lists hold three
        // entries.
        val details = listOf(R.string.info_employee_id to employee.employeenumber, R.string.info_designation to employee.job,
                R.string.info_position to employee.position, R.string.team_organization to employee.organization,
                R.string.team_user_name to employee.userName).filter { it.second != null }
        val args = Bundle()
        args.putString("title", employee.fullname)
        args.putStringArrayList("titles", ArrayList(details.map { getString(it.first) }))
        args.putStringArrayList("values", ArrayList(details.map { it.second!! }))
        view.tv_member_details.setOnClickListener { EmployeeDetailsDailog().apply { arguments = args }.show(fragmentManager, "") }
        view.tv_member_actions.setOnClickListener {
            // This card closes before the actions dialog opens.
            dismiss()
            MyTeamMoreActionDialog().apply { arguments = Bundle().apply { putInt("PersonId", employee.personid!!) } }.show(fragmentManager, "")
        }
        return view
    }
}
