/*
 * Each read yields a new reference to fromDate, bound to this picker.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.fromDateRef get() = this::fromDate
