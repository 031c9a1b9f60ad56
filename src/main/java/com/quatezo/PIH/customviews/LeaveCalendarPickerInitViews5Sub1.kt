/*
 * Each read yields a reference to selectedDate, bound to the receiving picker.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.selectedDateRef get() = this::selectedDate
