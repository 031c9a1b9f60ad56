/*
 * Backs a two-tab leave screen in a ViewPager, with an apply fragment at position 0 and a history
 * fragment at position 1. Each fragment gets the user name and person id in its arguments.
 * getItemPosition always reports POSITION_NONE, so the pager rebuilds its pages when notified of a
 * change.
 */
package com.quatezo.PIH.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.quatezo.PIH.views.fragments.leave.LeaveApplyFragment
import com.quatezo.PIH.views.fragments.leave.LeaveHistoryFragment

class LeaveFragmentAdapter(fm: FragmentManager?, delegatePerson: String, personId: String, userName: String) : FragmentPagerAdapter(fm) {
    private var empId: String=personId
    private var username: String=userName
    private var person: String = delegatePerson

    /**
     * Builds a new fragment for position 0 or 1 and gives it the same arguments in both cases.
     */
    override fun getItem(item: Int): Fragment? {
        var fragment: Fragment?=null
        when (item) {
            0 -> fragment = LeaveApplyFragment()
            1 -> fragment =  LeaveHistoryFragment()
        }
        // The fragments read these values under the keys "UserName" and "PersonId".
        val args = Bundle()
        args.putString("UserName", username)
        args.putString("PersonId", empId)
        fragment!!.arguments=args
        return fragment
    }

    /**
     * Tab labels follow the same order as getItem.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        var data: String?=null
        when (position) {
            0 -> data = "Apply"
            1 -> data = "History"
        }
        return data
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged recreates the pages
     * instead of keeping them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
