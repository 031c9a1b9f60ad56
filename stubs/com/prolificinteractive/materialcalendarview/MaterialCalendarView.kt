// Stand-in for the material-calendarview library, whose needed version the registry doesn't serve;
// written from the app's callers.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.widget.TextViewCompat
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

/**
 * A month calendar: a header with the month and arrows to the previous/next month, a row of
 * week-day names and the month's days in weeks. Days outside the minimum/maximum dates are dimmed
 * and can't be tapped; tapping a day selects it (tapping it again clears it) and tells the listener.
 * Decorators set each day's background and the spans over its number.
 */
class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private var listener: OnDateSelectedListener? = null
    private val decorators = ArrayList<DayViewDecorator>()
    private var minDate: CalendarDay? = null
    private var maxDate: CalendarDay? = null
    private var firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    private var selected: CalendarDay? = null
    private var dateAppearance = 0
    private var weekDayAppearance = 0
    /** First day of the month shown; today's month at start (taken without time-zone data). */
    private var month: LocalDate = Calendar.getInstance().let {
        LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, 1)
    }
    private val title = TextView(context)
    private val previous = TextView(context)
    private val next = TextView(context)
    private val weekDays = LinearLayout(context)
    private val weeks = LinearLayout(context)
    private val padding = (10 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        previous.text = "<"
        next.text = ">"
        for (arrow in listOf(previous, next)) arrow.setPadding(padding * 2, padding, padding * 2, padding)
        // Months change only through the two arrows; the library's calendar also pages between
        // months by swiping.
        previous.setOnClickListener { showMonth(month.minusMonths(1)) }
        next.setOnClickListener { showMonth(month.plusMonths(1)) }
        title.gravity = Gravity.CENTER
        header.addView(previous)
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(next)
        weeks.orientation = VERTICAL
        addView(header)
        addView(weekDays)
        addView(weeks)
        rebuild()
    }

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    fun setHeaderTextAppearance(resId: Int) {
        TextViewCompat.setTextAppearance(title, resId)
    }

    fun setDateTextAppearance(resId: Int) {
        dateAppearance = resId
        rebuild()
    }

    fun setWeekDayTextAppearance(resId: Int) {
        weekDayAppearance = resId
        rebuild()
    }

    fun state() = State()

    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators.addAll(decorators)
        rebuild()
    }

    /** Asks every decorator again, e.g. after the dates they hold have changed. */
    fun invalidateDecorators() {
        rebuild()
    }

    private fun showMonth(first: LocalDate) {
        month = first
        rebuild()
    }

    private fun inRange(date: LocalDate) =
            minDate.let { it == null || !date.isBefore(it.date) } && maxDate.let { it == null || !date.isAfter(it.date) }

    private fun rebuild() {
        title.text = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        val last = month.plusMonths(1).minusDays(1)
        previous.visibility = if (minDate.let { it == null || it.date.isBefore(month) }) VISIBLE else INVISIBLE
        next.visibility = if (maxDate.let { it == null || it.date.isAfter(last) }) VISIBLE else INVISIBLE

        weekDays.removeAllViews()
        for (i in 0L until 7L) {
            val name = firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault())
            weekDays.addView(cell(name, weekDayAppearance), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }

        weeks.removeAllViews()
        val lead = (month.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val days = month.lengthOfMonth()
        var row = LinearLayout(context)
        for (index in 0 until (lead + days + 6) / 7 * 7) {
            if (index % 7 == 0) {
                row = LinearLayout(context)
                weeks.addView(row)
            }
            val view = if (index < lead || index >= lead + days) cell("", dateAppearance)
                       else dayCell(CalendarDay.from(month.plusDays((index - lead).toLong())))
            row.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun cell(text: CharSequence, appearance: Int): TextView {
        val view = TextView(context)
        if (appearance != 0) TextViewCompat.setTextAppearance(view, appearance)
        view.gravity = Gravity.CENTER
        view.setPadding(0, padding, 0, padding)
        view.text = text
        return view
    }

    private fun dayCell(day: CalendarDay): TextView {
        val facade = DayViewFacade()
        for (decorator in decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade)
        }
        val number = SpannableString(day.date.dayOfMonth.toString())
        for (span in facade.spans) number.setSpan(span, 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = cell(number, dateAppearance)
        // each cell gets its own copy, as one drawable can't hold the bounds of several views
        facade.drawable?.let { view.background = it.constantState?.newDrawable()?.mutate() ?: it }
        // The selected day is marked only by bold, underlined text; the library draws a selection
        // circle behind it.
        if (day == selected) {
            view.setTypeface(view.typeface, Typeface.BOLD)
            view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (inRange(day.date)) {
            view.setOnClickListener {
                // Tapping the selected day again clears it and reports false. In the library's
                // default single-selection mode, that tap keeps the day selected and reports true.
                val isSelected = day != selected
                selected = if (isSelected) day else null
                rebuild()
                listener?.onDateSelected(this, day, isSelected)
            }
        } else {
            view.isEnabled = false
            view.alpha = 0.4f
        }
        return view
    }

    /** The calendar's settings; edit() starts a change that commit() applies. */
    inner class State internal constructor() {
        fun edit() = StateBuilder()
    }

    inner class StateBuilder internal constructor() {
        private var min = minDate
        private var max = maxDate
        private var first = firstDayOfWeek

        fun setMinimumDate(date: CalendarDay?): StateBuilder {
            min = date
            return this
        }

        fun setMaximumDate(date: CalendarDay?): StateBuilder {
            max = date
            return this
        }

        fun setFirstDayOfWeek(day: DayOfWeek): StateBuilder {
            first = day
            return this
        }

        /** Applies the settings and moves the shown month into the allowed range. */
        fun commit() {
            minDate = min
            maxDate = max
            firstDayOfWeek = first
            max?.let { if (month.isAfter(it.date)) month = it.date.withDayOfMonth(1) }
            min?.let { if (month.isBefore(it.date.withDayOfMonth(1))) month = it.date.withDayOfMonth(1) }
            if (selected?.let { !inRange(it.date) } == true) selected = null
            rebuild()
        }
    }
}
