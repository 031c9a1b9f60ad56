/*
 * Being file-private, this selectedDateRef never conflicts with same-named declarations in other
 * files.
 */
package com.quatezo.PIH.customviews

private val LeaveCalendarPicker.selectedDateRef get() = this::selectedDate
