/*
 * Exposes toDate of the LeaveFilterCalendarPicker it is created with as a mutable property
 * reference. get and set work directly on that picker, and name and signature name its toDate
 * getter.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsNested5ToDate5(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).toDate
    }

    /**
     * Null is allowed, and a non-Date value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).toDate = value as Date?
    }

    override val name: String get() {
        return "toDate"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LeaveFilterCalendarPicker::class.java)
    }

    override fun getSignature(): String {
        return "getToDate()Ljava/util/Date;"
    }
}
