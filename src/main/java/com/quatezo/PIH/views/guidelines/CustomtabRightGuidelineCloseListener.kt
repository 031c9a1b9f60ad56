/*
 * Click listener that dismisses the CustomtabRightGuideline it was constructed with.
 */
package com.quatezo.PIH.views.guidelines

import android.view.View

internal class CustomtabRightGuidelineCloseListener(private val guideline: CustomtabRightGuideline) : View.OnClickListener {
    override fun onClick(v: View) {
        guideline.dismiss()
    }
}
