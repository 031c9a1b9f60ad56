// Stand-in for the material-calendarview library, whose needed version the registry doesn't serve;
// written from the app's callers.
package com.prolificinteractive.materialcalendarview

import android.graphics.drawable.Drawable

/** Collects what the decorators want for one day; the calendar then applies it to the day's cell. */
class DayViewFacade internal constructor() {
    internal var drawable: Drawable? = null
    internal val spans = ArrayList<Any>()

    /** Background of the day's cell; a later decorator's drawable replaces an earlier one. */
    fun setSelectionDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    /** A text span (e.g. ForegroundColorSpan, DotSpan) laid over the day's number. */
    fun addSpan(span: Any) {
        spans.add(span)
    }
}
