/*
 * Click listener that dismisses the CustomtabGuideline it was constructed with.
 */
package com.quatezo.PIH.views.guidelines

import android.view.View

internal class CustomtabGuidelineCloseListener(private val guideline: CustomtabGuideline) : View.OnClickListener {
    override fun onClick(v: View) {
        guideline.dismiss()
    }
}
