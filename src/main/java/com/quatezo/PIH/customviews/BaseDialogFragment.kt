package com.quatezo.PIH.customviews

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A dialog whose content is the layout in layoutId. Subclasses set layoutId before the dialog is
 * shown and find their views in initViews.
 */
open class BaseDialogFragment : DialogFragment() {

    var layoutId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(layoutId, container, false)
        initViews(v)
        return v
    }

    open fun initViews(v: View) {}
}
