/*
 * Binds a mutable property reference to startDate on a single LeavefilterFragment, so get and set
 * read and write that fragment's start date through the KMutableProperty0 interface.
 */
package com.quatezo.PIH.views.fragments.leave

import java.util.Date

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ShowCallendarPickerStartDate(fragment: LeavefilterFragment) : MutablePropertyReference0(fragment) {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(LeavefilterFragment::class.java)
    override val name: String get() = "startDate"

    /**
     * The JVM descriptor of the startDate getter, which returns a Date.
     */
    override fun getSignature(): String = "getStartDate()Ljava/util/Date;"

    override fun get(): Any? = (this.receiver as LeavefilterFragment).startDate

    override fun set(value: Any?) {
        (this.receiver as LeavefilterFragment).startDate = value as Date?
    }
}
