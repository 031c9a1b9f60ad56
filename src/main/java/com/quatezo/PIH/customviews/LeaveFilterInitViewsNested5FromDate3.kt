/*
 * Presents fromDate of a single LeaveFilterCalendarPicker as a mutable property reference. The
 * picker given to the constructor is the receiver that every get and set acts on.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsNested5FromDate3(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).fromDate
    }

    /**
     * Accepts null, and a non-Date value throws ClassCastException before fromDate changes.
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
