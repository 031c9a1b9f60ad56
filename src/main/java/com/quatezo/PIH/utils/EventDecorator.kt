/*
 * Colours a set of days with a green or red rectangle background, chosen once by isGreen, and
 * draws their day text in white on top.
 */
package com.quatezo.PIH.utils

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.style.ForegroundColorSpan

import com.quatezo.PIH.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import java.util.ArrayList
import java.util.HashSet

class EventDecorator(val context: Context,
                     dates: ArrayList<CalendarDay>, isGreen : Boolean) : DayViewDecorator {
    /**
     * Copies the constructor list into a set of the same name; lookups then use CalendarDay
     * equals, and duplicates collapse.
     */
    private val dates = HashSet(dates)
    /**
     * true picks green, false picks red; the choice is fixed for the decorator's life, so showing
     * both colours takes two instances.
     */
    private val drawable = if(isGreen)ContextCompat.getDrawable(context,R.drawable.rect_calendar_green_bg)
                           else ContextCompat.getDrawable(context,R.drawable.rect_calendar_red_bg)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        if (drawable != null) {
            view.setSelectionDrawable(drawable)
            // White text is added only along with the background, so a missing drawable leaves
            // matching days fully undecorated.
            view.addSpan(ForegroundColorSpan(Color.WHITE))
        }
    }
}
