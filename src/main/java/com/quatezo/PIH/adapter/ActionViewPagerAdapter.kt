/*
 * Supplies the two tabs of the actions pager: position 0 is the requests list
 * (ActionRequestsFrag), titled "Requests", and position 1 is the history list
 * (ActionHistoryFragment), titled "History". getCount fixes the page count at 2, so the pager asks
 * getItem and getPageTitle only for these two positions.
 */
package com.quatezo.PIH.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.quatezo.PIH.views.fragments.actions.ActionHistoryFragment
import com.quatezo.PIH.views.fragments.actions.ActionRequestsFrag

class ActionViewPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment? {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = ActionRequestsFrag()
            1 -> fragment = ActionHistoryFragment()
        }
        val bundle = Bundle()

        fragment!!.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = null
        when (position) {
            0 -> title = "Requests"
            1 -> title = "History"
        }
        return title
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager remove
     * and re-add each page instead of keeping it in place.
     */
    override fun getItemPosition(`object`: Any): Int {
        return FragmentPagerAdapter.POSITION_NONE
    }
}
