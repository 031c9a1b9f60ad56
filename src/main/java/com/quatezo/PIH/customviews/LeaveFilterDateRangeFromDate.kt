/*
 * Binds one LeaveFilterCalendarPicker's fromDate as a mutable property reference. get and set go
 * through receiver, while name, owner and signature describe the property for reflection.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterDateRangeFromDate(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).fromDate
    }

    /**
     * Null is stored unchanged, and a non-Date value throws ClassCastException at the cast.
     */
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
