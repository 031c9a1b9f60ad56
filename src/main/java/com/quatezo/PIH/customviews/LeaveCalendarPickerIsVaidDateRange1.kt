/*
 * Yields a reference to fromDate, tied to the specific picker it was read from.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.fromDateRef get() = this::fromDate
