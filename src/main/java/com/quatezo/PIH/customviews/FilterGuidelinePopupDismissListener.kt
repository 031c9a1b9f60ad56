package com.quatezo.PIH.customviews

import android.view.View

/**
 * Private to this file. Any click dismisses the popup, and the clicked view is ignored, so it may
 * be null.
 */
private class FilterGuidelinePopupDismissListener(val popup: FilterGuidelinePopup) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
