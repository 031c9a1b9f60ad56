package com.quatezo.PIH.views.fragments.letterRequest.letterReqOnBehalf

import android.view.View
import android.widget.ExpandableListView

// Consumes every group click so the groups cannot be collapsed or expanded by tapping.
internal object NoOpGroupClickListener : ExpandableListView.OnGroupClickListener {
    /**
     * Returning true marks the click as handled, so tapping a header never toggles its group.
     */
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        return true
    }
}
