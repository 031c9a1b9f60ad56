/*
 * Acts as a mutable property reference bound to one EntitlementCalendarPicker, whose get and set
 * read and write that picker's fromDate. Its name, owner and signature describe that property when
 * it is inspected through reflection.
 */
package com.quatezo.PIH.customviews

import java.util.Date

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EntitlementCalendarPickerFromDateReference(picker: EntitlementCalendarPicker) : MutablePropertyReference0(picker) {

    override fun get(): Any? {
        return (receiver as EntitlementCalendarPicker).fromDate
    }

    override fun set(value: Any?) {
        (receiver as EntitlementCalendarPicker).fromDate = value as Date?
    }

    override val name get() = "fromDate"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EntitlementCalendarPicker::class.java)
    }

    /**
     * This is the JVM descriptor of the fromDate getter, which takes no arguments and returns
     * java.util.Date.
     */
    override fun getSignature() = "getFromDate()Ljava/util/Date;"
}
