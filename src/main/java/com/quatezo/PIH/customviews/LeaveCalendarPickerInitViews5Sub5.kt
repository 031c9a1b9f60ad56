/*
 * Private to this file, and yields a reference to toDate on the receiving picker.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.toDateRef get() = this::toDate
