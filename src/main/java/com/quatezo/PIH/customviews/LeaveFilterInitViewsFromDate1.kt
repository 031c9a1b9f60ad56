/*
 * Gives reflective, read-write access to fromDate on one LeaveFilterCalendarPicker. The
 * constructor binds the picker as receiver, and get and set cast it back and use the property
 * directly.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsFromDate1(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        // Reads fromDate at call time, so later changes on the picker show through.
        return (this.receiver as LeaveFilterCalendarPicker).fromDate
    }

    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).fromDate = value as Date?
    }

    override val name: String get() {
        return "fromDate"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LeaveFilterCalendarPicker::class.java)
    }

    override fun getSignature(): String {
        return "getFromDate()Ljava/util/Date;"
    }
}
