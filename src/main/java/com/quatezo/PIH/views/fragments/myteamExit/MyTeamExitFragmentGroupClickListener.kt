package com.quatezo.PIH.views.fragments.myteamExit

import android.view.View
import android.widget.ExpandableListView

// Consumes every group click so the groups cannot be collapsed or expanded.
internal object MyTeamExitFragmentGroupClickListener : ExpandableListView.OnGroupClickListener {

    /**
     * True marks the click handled; returning false would bring back the default group toggling.
     */
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        return true
    }
}
