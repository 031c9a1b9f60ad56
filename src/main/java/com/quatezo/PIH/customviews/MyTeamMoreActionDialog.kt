package com.quatezo.PIH.customviews

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.HomeActivityListener
import kotlinx.android.synthetic.main.my_team_more_action_dialog.view.*

/**
 * The actions a manager can take for a team member (argument "PersonId"): each opens its screen for that member.
 */
class MyTeamMoreActionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.my_team_more_action_dialog, container, false)
        val personId = arguments!!.getInt("PersonId")
        fun action(item: View, tag: String, args: Bundle) = item.setOnClickListener {
            dismiss()
            (activity as HomeActivityListener).switchFragments(tag, args, false, false)
        }
        action(view.tv_action_letter, Constant.LETTER_REQUEST, Bundle().apply { putInt("PersonId", personId) })
        action(view.tv_action_termination, Constant.TERMINATION, Bundle().apply { putInt("PersonId", personId) })
        // The timesheet reads its PersonId as a String.
        action(view.tv_action_attendance, Constant.TIME_SHEET, Bundle().apply { putString("PersonId", personId.toString()) })
        return view
    }
}
