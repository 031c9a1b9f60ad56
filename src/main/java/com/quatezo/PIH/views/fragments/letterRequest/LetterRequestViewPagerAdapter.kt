/*
 * Supplies the two letter request tabs to a ViewPager: Apply at position 0 and History at position
 * 1. Both are built once here and both receive the bundle passed in, and their titles sit in a
 * parallel list at the same indices.
 */
package com.quatezo.PIH.views.fragments.letterRequest

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

import com.quatezo.PIH.views.fragments.letterRequest.letterRequestApply.LetterRequestApplyFragment
import com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory.LetterRequestHistoryFragment

class LetterRequestViewPagerAdapter(fm: FragmentManager?, val bundle: Bundle) : FragmentStatePagerAdapter(fm) {
    private val mutableFragmentList: MutableList<Fragment> = ArrayList()
    private val mutableFragmentTitleList: MutableList<String> = ArrayList()

    init {
        val historyfragment = LetterRequestHistoryFragment()
        val applyfragment = LetterRequestApplyFragment()
        applyfragment.arguments = bundle
        historyfragment.arguments = bundle
        // The order of adding fixes the positions, Apply at 0 and History at 1;
        // LetterRequestFragment casts item 1 to the history fragment.
        mutableFragmentList.add(applyfragment)
        mutableFragmentList.add(historyfragment)
        mutableFragmentTitleList.add("Apply")
        mutableFragmentTitleList.add("History")
    }

    override fun getItem(item: Int): Fragment? {
        return mutableFragmentList[item]
    }

    override fun getCount(): Int {
        return mutableFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mutableFragmentTitleList[position]
    }

    /**
     * POSITION_NONE tells the pager that every item has moved, so notifyDataSetChanged drops and
     * re-adds all pages instead of keeping them.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
