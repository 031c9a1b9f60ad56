// Stand-in for the material-calendarview library, whose needed version the registry doesn't serve;
// written from the app's callers.
package com.prolificinteractive.materialcalendarview

/** Changes the look of the days it picks; decorate is called only for days shouldDecorate accepts. */
interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean

    fun decorate(view: DayViewFacade)
}
