package com.quatezo.PIH.views.fragments.termination.myTeam

import android.view.View
import android.widget.ExpandableListView

// Consumes group clicks so groups cannot be collapsed
object MyTeamTerminationGroupClickListener : ExpandableListView.OnGroupClickListener {
    /**
     * Returning true marks the click as handled, so the list skips its default toggle.
     */
    override fun onGroupClick(parent: ExpandableListView?, view: View?, groupPosition: Int, id: Long): Boolean {
        return true
    }
}
