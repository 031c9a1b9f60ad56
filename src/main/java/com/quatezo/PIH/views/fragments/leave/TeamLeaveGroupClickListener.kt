/*
 * Returning true consumes each group click, so tapped groups are not expanded or collapsed by the
 * list.
 */
package com.quatezo.PIH.views.fragments.leave

import android.view.View
import android.widget.ExpandableListView

internal object TeamLeaveGroupClickListener : ExpandableListView.OnGroupClickListener {

    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        return true

    }
}
