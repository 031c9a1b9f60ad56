/*
 * Shows an AlertDialog whose rows come from a MenuAdapter and whose row clicks go to an
 * OnDialogClick listener. The public showDialog overloads each build a fresh instance through a
 * secondary constructor, which stores the arguments and runs dependency injection, and then call
 * showListDialog on that new instance. The instance receiving the showDialog call is only a
 * launcher, and its own fields are never read. With a non-empty title the dialog gets a custom
 * title view inflated from the titlebar layout, and with an activity its window layout is set from
 * that activity's display.
 */
package com.quatezo.PIH.customviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.application.AppController

class CustomListDialog() {

    /**
     * All of these stay null or empty under the no-argument constructor, so showListDialog on such
     * an instance fails at the first context!! and the failure is only logged.
     */
    private var context: Context? = null
    private var adapter: MenuAdapter? = null
    private var onDialog: OnDialogClick? = null
    private var title = ""
    private var currentActivity: FragmentActivity? = null

    constructor(ctx: Context, onDialogClick: OnDialogClick, menuAdapter: MenuAdapter) : this() {
        context = ctx
        adapter = menuAdapter
        onDialog = onDialogClick
        init()
    }

    constructor(activity: FragmentActivity, ctx: Context, titleTxt: String, onDialogClick: OnDialogClick, menuAdapter: MenuAdapter) : this() {
        title = titleTxt
        context = ctx
        adapter = menuAdapter
        onDialog = onDialogClick
        currentActivity = activity
        init()
    }

    /**
     * Injection runs only from the two secondary constructors, not from the no-argument one.
     */
    private fun init() {
        AppController.appComponent.inject(this)
    }

    @SuppressLint("InflateParams")
    private fun showListDialog() {
        // Any exception while building or showing is logged and swallowed, so the caller gets
        // neither a dialog nor an error.
        try {

            val builder = AlertDialog.Builder(context!!)
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customToolbarView = inflater.inflate(R.layout.titlebar, null)
            val textViewTitle = customToolbarView.findViewById<AppCompatTextView>(R.id.title_txt)
            builder.setCancelable(true)
            // The adapter supplies the rows, and the clicked row's position reaches
            // onDialog.onClick as which; being cancelable lets back or an outside touch close the
            // dialog without any click.
            builder.setAdapter(adapter, onDialog)

            val dialog = builder.create()
            // The three-argument constructor leaves title as "", so dialogs from it always take the
            // no-title branch.
            if (!TextUtils.isEmpty(title)) {
                textViewTitle.text = title
                dialog.setCustomTitle(customToolbarView)
            } else {
                textViewTitle.visibility = View.GONE
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            // Without an activity the screen width is unknown; keep the default layout
            currentActivity?.let {
                dialog.window.setLayout(WindowManager.LayoutParams.FILL_PARENT, getScreenWidth(it))
            }

            dialog.show()
        } catch (e: Exception) {
            Log.e("Error","Received an exception",e)
        }

    }

    /**
     * The new instance carries these arguments, so this overload works even on an instance made
     * with the no-argument constructor.
     */
    fun showDialog(context: Context, onDialogClick: OnDialogClick, adapter: MenuAdapter){
        CustomListDialog(context,onDialogClick,adapter).showListDialog()
    }

    fun showDialog(activity: FragmentActivity, context: Context,title: String, onDialogClick: OnDialogClick, adapter: MenuAdapter){
        CustomListDialog(activity,context,title, onDialogClick,adapter).showListDialog()
    }

    /**
     * Re-declaring onClick narrows the accepted listener type to implementations of this
     * interface.
     */
    interface OnDialogClick : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int)
    }

    /**
     * Fills a Point from the default display's size and returns its x value, the width in pixels.
     */
    fun getScreenWidth(activity: Activity): Int {
        val size = Point()
        val w = activity.windowManager
        w.defaultDisplay.getSize(size)
        val measuredWidth = size.x
        Log.e("size", measuredWidth.toString())
        return measuredWidth
    }

    // Does nothing.
    fun showDialog(context: Context, title: String, onDialogClick: OnDialogClick, adapter: MenuAdapter) {
    }
}
