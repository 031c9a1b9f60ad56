/*
 * Shows the "icon" and "message" arguments with a close button whose click goes to
 * HomePageGuideLineDismissListener with this dialog. Back presses and outside taps can't close it,
 * and each dismiss() call also tells the listener.
 */
package com.quatezo.PIH.customviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.CustomDailogListener

/**
 * Guide line with an icon and a message (arguments "icon" and "message"). Closing it tells the
 * listener.
 */
class HomePageGuideLine : BaseDialogFragment() {

    var listener: CustomDailogListener? = null

    init {
        layoutId = R.layout.home_page_guideline
    }

    fun setListenr(listener: CustomDailogListener) {
        this.listener = listener
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // getInt gives 0 for a missing key, and a missing bundle also gives 0. A value of 0 hides
        // the image instead of loading a resource.
        val icon = arguments?.getInt("icon") ?: 0
        val iconView = v.findViewById<ImageView>(R.id.ivGuidelineIcon)
        if (icon != 0) iconView.setImageResource(icon) else iconView.visibility = View.GONE
        v.findViewById<TextView>(R.id.tvGuidelineMessage).text = arguments?.getString("message")
        v.findViewById<View>(R.id.btnGuidelineClose)!!.setOnClickListener(HomePageGuideLineDismissListener(this))
        isCancelable = false
    }

    override fun dismiss() {
        super.dismiss()
        listener?.ondismiss()
    }
}
