/*
 * Dialog that shows a heading and title and value rows taken from its arguments, using the same
 * EmployeeDetailsAdapter as the profile screen.
 */
package com.quatezo.PIH.views.fragments

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.EmployeeDetailsAdapter
import kotlinx.android.synthetic.main.employee_details_dialog.view.*

/**
 * A team member's details as title and value rows (arguments "title", "titles" and "values").
 */
class EmployeeDetailsDailog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.employee_details_dialog, container, false)
        // All three arguments are required, because a missing bundle or list ends in an exception
        // at a !! call.
        view.tv_details_title.text = arguments!!.getString("title")
        view.rv_employee_details.layoutManager = LinearLayoutManager(context)
        view.rv_employee_details.adapter = EmployeeDetailsAdapter(context!!, arguments!!.getStringArrayList("titles")!!,
                arguments!!.getStringArrayList("values")!!)
        return view
    }
}
