/*
 * Backs a pager with a fragment list and a title list that addData replaces together before
 * notifying the pager. The page count is the length of the shorter list, so extra entries in the
 * longer list are never shown.
 */
package com.quatezo.PIH.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import kotlin.math.min

class GlobalViewPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {

    private var mutableFragmentList: List<Fragment> = mutableListOf()
    private var mutableFragmentTitleList: List<String> = mutableListOf()

    override fun getItem(pos: Int): Fragment {
        // Positions at or past count - 1 get the last counted fragment; for example, with 3
        // fragments and 2 titles the count is 2, so position 1 or higher returns fragment 1.
        return if (pos < count - 1) mutableFragmentList[pos] else
        {
            mutableFragmentList[count-1]
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mutableFragmentTitleList[position]
    }

    override fun getCount(): Int {
        return if (mutableFragmentList.size == mutableFragmentTitleList.size) {
            mutableFragmentList.size
        } else {
            min(mutableFragmentTitleList.size, mutableFragmentList.size)
        }
    }

    fun addData(fragList: List<Fragment>, fragTitleList: List<String>) {
        this.mutableFragmentList = fragList
        this.mutableFragmentTitleList = fragTitleList
        notifyDataSetChanged()
    }

    /**
     * Marking every page as changed makes the pager re-add its pages after addData instead of
     * keeping the old fragments by position.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
