/*
 * Highlights one calendar day: the library asks shouldDecorate about each day, and the day equal
 * to currentDay gets a white rectangle selection background plus a colorPrimary dot.
 */
package com.quatezo.PIH.utils

import android.content.Context
import android.support.v4.content.ContextCompat

import com.quatezo.PIH.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/**
 * CurrentDayDecorator:
 * @param: context:: support lib context
 * @param: currentDay:: to highlight
 * */
class CurrentDayDecorator(private val context: Context,
                          private val currentDay:CalendarDay) : DayViewDecorator {
    /**
     * Loaded once at construction; getDrawable can return null, which decorate checks.
     */
    private val drawable = ContextCompat.getDrawable(context,R.drawable.rect_calendar_white_bg)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Compares with CalendarDay equals, not identity.
        return currentDay == day
    }

    override fun decorate(view: DayViewFacade) {
        if (drawable != null) {
            view.setSelectionDrawable(drawable)
            // DotSpan draws a dot of radius 7 under the day number.
            view.addSpan(DotSpan(7f,ContextCompat.getColor(context,R.color.colorPrimary)))
        }
    }
}
