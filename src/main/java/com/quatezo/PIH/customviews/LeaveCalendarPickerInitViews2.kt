/*
 * Being file-private, this fromDateRef cannot clash with same-named extensions in other files.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.fromDateRef get() = this::fromDate
