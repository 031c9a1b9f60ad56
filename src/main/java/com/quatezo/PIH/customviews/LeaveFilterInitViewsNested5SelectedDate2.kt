/*
 * Bound mutable property reference for selectedDate on the LeaveFilterCalendarPicker passed in.
 * get and set cast receiver back to the picker and access the property, while name, owner and
 * signature describe it.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsNested5SelectedDate2(picker: LeaveFilterCalendarPicker) :
    MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).selectedDate
    }

    /**
     * Null clears the selection, and non-Date input throws ClassCastException.
     */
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
