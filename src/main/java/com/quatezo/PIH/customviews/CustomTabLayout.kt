/*
 * A TabLayout exposing the constructors for creating it in code and from XML; it adds no
 * behaviour.
 */
package com.quatezo.PIH.customviews

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet

class CustomTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
