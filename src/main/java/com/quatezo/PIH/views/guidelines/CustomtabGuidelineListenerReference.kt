/*
 * Mutable reference to the listener property of a CustomtabGuideline, reading and writing it on
 * the receiver passed to the constructor.
 */
package com.quatezo.PIH.views.guidelines

import com.quatezo.PIH.interfaces.CustomDailogListener

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CustomtabGuidelineListenerReference(receiver: CustomtabGuideline) :
        MutablePropertyReference0(receiver) {
    override fun get(): Any? = (receiver as CustomtabGuideline).listener
    /**
     * The value is cast to CustomDailogListener?, so null is accepted and any other type throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as CustomtabGuideline).listener = value as CustomDailogListener?
    }

    override val name: String
        get() = "listener"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CustomtabGuideline::class.java)

    /**
     * Returns the getter name with its JVM descriptor for the listener type.
     */
    override fun getSignature(): String = "getListener()Lcom/quatezo/PIH/interfaces/CustomDailogListener;"
}
