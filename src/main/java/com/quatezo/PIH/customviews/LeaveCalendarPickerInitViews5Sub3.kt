/*
 * Gives a reference to fromDate, bound to the picker it is read through.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.fromDateRef get() = this::fromDate
