/*
 * Each access builds a reference to toDate, bound to the receiving picker.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.toDateRef get() = this::toDate
