/*
 * Binds the selectedDate property of one LeaveFilterCalendarPicker as a mutable property
 * reference, so reflective code can read or replace that picker's selected date through get and
 * set.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsNested5SelectedDate1(picker: LeaveFilterCalendarPicker) :
    MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).selectedDate
    }

    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).selectedDate = value as Date?
    }

    override val name: String get() {
        return "selectedDate"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LeaveFilterCalendarPicker::class.java)
    }

    /**
     * Getter descriptor: it takes no arguments and returns java.util.Date, matching the name
     * selectedDate.
     */
    override fun getSignature(): String {
        return "getSelectedDate()Ljava/util/Date;"
    }
}
