/*
 * Wraps selectedDate of one LeaveFilterCalendarPicker as a read-write property reference. The
 * constructor argument becomes receiver, and every get or set works on that same picker.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsNested5SelectedDate4(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        // Reads selectedDate when called, not when the reference was built, so it reflects later
        // changes.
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

    override fun getSignature(): String {
        return "getSelectedDate()Ljava/util/Date;"
    }
}
