package com.quatezo.PIH.customviews

import android.view.View

/**
 * Any click dismisses the popup, and the clicked view is ignored, so it may be null.
 */
internal class FilterGuidelinePopupDismissListener(val popup: FilterGuidelinePopup) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
