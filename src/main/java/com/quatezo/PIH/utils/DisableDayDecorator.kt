/*
 * Gives every day in the given list the white rectangle selection background; the library calls
 * shouldDecorate for each shown day and decorate only for the days that match.
 */
package com.quatezo.PIH.utils

import android.content.Context
import android.support.v4.content.ContextCompat

import com.quatezo.PIH.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import java.util.ArrayList
import java.util.HashSet

/**
 * DisableDayDecorator:
 * @param: context:: support lib context
 * @param: dates::CalendarDay ArrayList
 * */
class DisableDayDecorator(context: Context, dates: ArrayList<CalendarDay>) : DayViewDecorator {
    /**
     * Copied into a HashSet, so the per-day lookup is constant time and duplicate dates collapse;
     * later changes to the passed list are not seen.
     */
    private val list = HashSet(dates)
    private val drawable = ContextCompat.getDrawable(context,R.drawable.rect_calendar_white_bg)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return list.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        // If the drawable failed to load, matching days are left unchanged.
        if (drawable != null) {
            view.setSelectionDrawable(drawable)
        }
    }
}
