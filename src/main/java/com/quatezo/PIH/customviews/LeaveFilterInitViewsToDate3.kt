/*
 * Binds toDate of one LeaveFilterCalendarPicker as a mutable property reference. get and set act
 * on that picker through receiver, and the owner is the picker class's KClass.
 */
package com.quatezo.PIH.customviews

import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LeaveFilterInitViewsToDate3(picker: LeaveFilterCalendarPicker) : MutablePropertyReference0(picker) {
    override fun get(): Any? {
        return (this.receiver as LeaveFilterCalendarPicker).toDate
    }

    override fun set(value: Any?) {
        (this.receiver as LeaveFilterCalendarPicker).toDate = value as Date?
    }

    /**
     * Property name reported to reflection; it matches the toDate getter given in getSignature.
     */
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
