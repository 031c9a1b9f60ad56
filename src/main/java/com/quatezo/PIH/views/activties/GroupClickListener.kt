/*
 * Handles taps on drawer header rows: a childless group closes the drawer and, 200 ms later, logs
 * out or shows home by its menu name.
 */
package com.quatezo.PIH.views.activties

import android.os.Handler
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.ExpandableListView

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant

internal class GroupClickListener(private val activity: MainActivity) :
    ExpandableListView.OnGroupClickListener {

    /**
     * Returning false lets the list apply its default group-click handling.
     */
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        if (activity.headerList[groupPosition].isGroup && !activity.headerList[groupPosition].hasChildren) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()

            // Read before posting, so the delayed action uses the tapped row's name.
            val menuName = activity.headerList[groupPosition].menuName
            Handler().postDelayed({
                if (menuName == activity.getString(R.string.logout)) {
                    activity.doLogout()
                } else if (menuName == activity.getString(R.string.home)) {
                    val frg = activity.supportFragmentManager
                        .findFragmentById(R.id.flt_content_view)
                    // With no fragment in the container the home tap does nothing; a current home
                    // fragment is kept.
                    if (frg != null) {
                        if (!frg.tag.equals(Constant.HOME, ignoreCase = false)) {
                            activity.switchFragments(Constant.HOME, null, false, true)
                        }
                    }
                }
            }, 200)
        }
        return false
    }
}
