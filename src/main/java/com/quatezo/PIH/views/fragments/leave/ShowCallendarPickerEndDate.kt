/*
 * Binds a mutable property reference to endDate on a single LeavefilterFragment, so get and set
 * read and write that fragment's end date through the KMutableProperty0 interface.
 */
package com.quatezo.PIH.views.fragments.leave

import java.util.Date

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ShowCallendarPickerEndDate(fragment: LeavefilterFragment) : MutablePropertyReference0(fragment) {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(LeavefilterFragment::class.java)
    override val name: String get() = "endDate"

    override fun getSignature(): String = "getEndDate()Ljava/util/Date;"

    override fun get(): Any? = (this.receiver as LeavefilterFragment).endDate

    /**
     * A value that is neither a Date nor null throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as LeavefilterFragment).endDate = value as Date?
    }
}
