/*
 * Yields a property reference to listener, bound to the receiving guide line instance.
 */
package com.quatezo.PIH.customviews

private fun HomePageGuideLine.listenerRef() = this::listener
