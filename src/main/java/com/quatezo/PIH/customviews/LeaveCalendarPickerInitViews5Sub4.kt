/*
 * The reference stays bound to its picker, so reading it later returns that picker's current
 * selectedDate.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.selectedDateRef get() = this::selectedDate
