/*
 * Supplies a two-page pager of notification fragments, the pending list at position 0 and the
 * history list at position 1, each given the isFromPush flag in its arguments bundle.
 */
package com.quatezo.PIH.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.PagerAdapter

import com.quatezo.PIH.views.fragments.notification.NotificationAppliedFragment
import com.quatezo.PIH.views.fragments.notification.NotificationHistoryFragment

class NotificationAdapter(fm: FragmentManager?, var isFromPush: Boolean) : FragmentPagerAdapter(fm) {
    override fun getItem(item: Int): Fragment? {
        var fragment: Fragment? = null
        // Positions other than 0 and 1 give a null fragment with no bundle; getCount keeps the
        // pager to those two.
        when (item) {
            0 -> fragment = NotificationAppliedFragment()
            1 -> fragment = NotificationHistoryFragment()
        }
        val bundle = Bundle()
        bundle.putBoolean("isFromPush", isFromPush)
        fragment?.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var string: String? = null
        when (position) {
            0 -> string = "Pending"
            1 -> string = "History"
        }

        return string
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * POSITION_NONE makes the pager treat every page as removed whenever notifyDataSetChanged is
     * called, so the pages are rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
