/*
 * Binds one LeaveFilterCalendarPicker's toDate as a mutable property reference, reading and
 * writing it through the receiver given to the constructor. Name, owner and signature identify it
 * for reflection.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterDateRangeToDate(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).toDate
    }

    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).toDate = value as Date?
    }

    override val name: String get() {
        return "toDate"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LeaveFilterCalendarPicker::class.java)
    }

    /**
     * JVM descriptor of the getter: it takes no arguments and returns java.util.Date.
     */
    override fun getSignature(): String {
        return "getToDate()Ljava/util/Date;"
    }
}
