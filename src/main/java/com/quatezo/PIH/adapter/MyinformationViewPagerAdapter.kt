/*
 * Supplies the four My Information tabs to a ViewPager, with positions 0 to 3 mapped to
 * employment, salary, performance and absence fragments and matching titles. Each fragment
 * receives the same Bundle, which carries the constructor's JSON string under "jsonRes". The page
 * count is whatever tab count the caller passes.
 */
package com.quatezo.PIH.adapter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.util.Log

import com.quatezo.PIH.views.fragments.myInformation.AbsenceFragment
import com.quatezo.PIH.views.fragments.myInformation.EmploymentFragment
import com.quatezo.PIH.views.fragments.myInformation.PerformanceFragment
import com.quatezo.PIH.views.fragments.myInformation.SalaryFragment

class MyinformationViewPagerAdapter(fm: FragmentManager?, tabcount: Int, jsonRes: String) : FragmentStatePagerAdapter(fm) {
    /**
     * One Bundle, shared by every page created here.
     */
    var bundle= Bundle()

    val tabCount: Int

    val jsonRes: String

    init {

        bundle.putString("jsonRes", jsonRes )
        this.tabCount = tabcount
        this.jsonRes = jsonRes
        Log.e("myinfo:adapter",jsonRes+"")
    }


    override fun getItem(position: Int): Fragment? {
        var fragment: Fragment? = null

        when (position) {
            0 -> fragment = EmploymentFragment()
            1 -> fragment = SalaryFragment()
            2 -> fragment = PerformanceFragment()
            3 -> fragment = AbsenceFragment()
        }
        fragment!!.setArguments(bundle)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = null
        when (position) {
            0 -> title = "EMPLOYMENT"
            1 -> title = "SALARY"
            2 -> title = "PERFORMANCE"
            3 -> title = "ABSENCE"
        }
        return title
    }


    override fun getCount(): Int {
        return tabCount
    }


    /**
     * POSITION_NONE makes the pager drop and recreate every page whenever notifyDataSetChanged is
     * called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE

    }
}
