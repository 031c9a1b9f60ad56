/*
 * LinearLayoutManager that turns off predictive item animations for its RecyclerView.
 */
package com.quatezo.PIH.customviews

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

class CustomLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
