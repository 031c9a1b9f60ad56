package com.quatezo.PIH.views.fragments.myteam

import android.view.View
import android.widget.ExpandableListView

// Consumes every group click so the groups cannot be collapsed or expanded.
internal object MyTeamFragmentGroupClickListener : ExpandableListView.OnGroupClickListener {

    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // True marks the click handled; returning false would bring back the default group
        // toggling.
        return true
    }
}
