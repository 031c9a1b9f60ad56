/*
 * Bound mutable property reference over fromDate of the LeaveFilterCalendarPicker it is built
 * with. Reads and writes pass straight to that picker, and name and signature report the fromDate
 * getter.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsFromDate2(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).fromDate
    }

    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).fromDate = value as Date?
    }

    override val name: String get() {
        return "fromDate"
    }

    /**
     * The owning class is LeaveFilterCalendarPicker's KClass, looked up or created through
     * Reflection.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LeaveFilterCalendarPicker::class.java)
    }

    override fun getSignature(): String {
        return "getFromDate()Ljava/util/Date;"
    }
}
