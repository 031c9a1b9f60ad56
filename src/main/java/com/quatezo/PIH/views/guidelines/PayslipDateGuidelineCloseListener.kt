/*
 * Click listener whose onClick dismisses the PayslipDateGuideline passed to its constructor.
 */
package com.quatezo.PIH.views.guidelines

import android.view.View

internal class PayslipDateGuidelineCloseListener(private val guideline: PayslipDateGuideline) : View.OnClickListener {
    override fun onClick(v: View) {
        guideline.dismiss()
    }
}
