/*
 * Click listener that closes the given DownloadGuideline by calling its dismiss.
 */
package com.quatezo.PIH.views.guidelines

import android.view.View

internal class DownloadGuidelineCloseListener(private val guideline: DownloadGuideline) : View.OnClickListener {
    override fun onClick(v: View) {
        guideline.dismiss()
    }
}
