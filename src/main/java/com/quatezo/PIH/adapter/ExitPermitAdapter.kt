/*
 * Supplies a two-page pager: page 0 is ExitApplyFragment and page 1 is ExitHistoryFragment, titled
 * Apply and History, and each is created with the same Bundle as its arguments.
 */
package com.quatezo.PIH.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.quatezo.PIH.views.fragments.exitPermit.ExitApplyFragment
import com.quatezo.PIH.views.fragments.exitPermit.ExitHistoryFragment

class ExitPermitAdapter(fm: FragmentManager?, val bundle: Bundle) : FragmentPagerAdapter(fm) {

    /**
     * Any position other than 0 or 1 throws.
     */
    override fun getItem(item: Int): Fragment? = when (item) {
        0 -> ExitApplyFragment().apply {
            arguments = bundle
        }
        1 -> ExitHistoryFragment().apply {
            arguments = bundle
        }
        else -> throw KotlinNullPointerException()
    }

    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> "Apply"
        1 -> "History"
        else -> null
    }

    override fun getCount(): Int = 2

    /**
     * POSITION_NONE marks every page as changed, so the pager removes and re-adds its pages on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
