/*
 * Shows a message dialog through a FragmentManager, with an optional image and either one confirm
 * button, an allow/deny pair or no buttons. The constructors only store text, listeners, mode
 * flags and layoutId. The views are looked up and filled later, when initViews is called with the
 * inflated root, and initViews then wires the button clicks through initEvent. Each button runs
 * its listener, if one is set, and then dismisses the dialog. The showDialog overloads create a
 * new instance per call, and the status overload keeps its latest dialog in the shared
 * customDialog so that a second one is not stacked on a visible one.
 */
package com.quatezo.PIH.customviews

import android.annotation.SuppressLint
import android.support.v4.app.FragmentManager
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageView

import com.quatezo.PIH.R

class EditProfileDialog : EditBaseDailog {

    /**
     * Sets no layoutId and no message, so every field keeps its default: not a permission dialog,
     * no image and empty confirm text.
     */
    constructor() : super()

    @SuppressLint("ValidFragment")
    constructor(message: String) : super() {
        this.message = message
        textOnly = true
        layoutId = R.layout.editprofile_dailog

    }

    @SuppressLint("ValidFragment")
    constructor(message: String, customDialogImageSrc: Int, btnCofirmTxt: String,
                okClickListener: BtnOkClick?) : super() {
        this.message = message
        this.customDialogImageSrc = customDialogImageSrc
        this.btnCofirmTxt = btnCofirmTxt
        this.okClickListener = okClickListener
        // Single-button mode: only okTxt is shown, labelled with btnCofirmTxt.
        isPermissionDialog = false
        layoutId = R.layout.editprofile_dailog

    }

    @SuppressLint("ValidFragment")
    constructor(message: String, customDialogImageSrc: Int, btnPositiveBtnTxt: String, btnNegativeBtnTxt: String, allowClickListener: BtnAllowClick,
                denyClickListener: BtnDenyClick) : super() {
        this.message = message
        this.customDialogImageSrc = customDialogImageSrc
        this.btnPositiveBtnTxt = btnPositiveBtnTxt
        this.btnNegativeBtnTxt = btnNegativeBtnTxt
        this.allowClickListener = allowClickListener
        this.denyClickListener = denyClickListener
        // Two-button mode with an image: allowTxt and denyTxt are shown with the given labels.
        isPermissionDialog = true
        layoutId = R.layout.editprofile_dailog

    }


    @SuppressLint("ValidFragment")
    constructor(message: String, btnPositiveBtnTxt: String, btnNegativeBtnTxt: String, allowClickListener: BtnAllowClick,
                denyClickListener: BtnDenyClick) : super() {
        // Same two-button mode, but customDialogImageSrc stays 0, so the image is hidden.
        this.message = message
        this.btnPositiveBtnTxt = btnPositiveBtnTxt
        this.btnNegativeBtnTxt = btnNegativeBtnTxt
        this.allowClickListener = allowClickListener
        this.denyClickListener = denyClickListener
        isPermissionDialog = true
        layoutId = R.layout.editprofile_dailog

    }

    /**
     * These initialisers sit below the constructors, yet with no primary constructor they run
     * right after super() and before each constructor body, so the values assigned in those bodies
     * are kept.
     */
    private var btnPositiveBtnTxt = ""
    private var btnNegativeBtnTxt = ""
    private var btnCofirmTxt = ""
    private var isPermissionDialog: Boolean = false
    private var message: String? = null
    private var dialogMessage :AppCompatTextView ?= null
    /**
     * Zero means no image, and initViews hides the ImageView in that case.
     */
    private var customDialogImageSrc:Int = 0
    private var textOnly = false
    private var allowClickListener: BtnAllowClick? = null
    private var denyClickListener: BtnDenyClick? = null
    private var okClickListener: BtnOkClick? = null

    private var allowTxt: AppCompatTextView? = null
    private var denyTxt: AppCompatTextView? = null
    private var okTxt: AppCompatTextView? = null


    interface BtnOkClick {
        fun clicked()
    }

    interface BtnAllowClick {
        fun clicked()
    }

    interface BtnDenyClick {
        fun clicked()
    }

    /**
     * Each of these ids must exist in the inflated layout as the cast type, or the cast throws.
     */
    override fun initViews(v: View) {
        super.initViews(v)
        dialogMessage = v.findViewById<View>(R.id.dialogTextMessage1) as AppCompatTextView
        allowTxt = v.findViewById<View>(R.id.customAllowTxt1) as AppCompatTextView
        denyTxt = v.findViewById<View>(R.id.customDenyTxt1) as AppCompatTextView
        okTxt = v.findViewById<View>(R.id.customOkTxt1) as AppCompatTextView
        customImage = v.findViewById<View>(R.id.customDialogImage1) as ImageView

        dialogMessage!!.text = message
        if (isPermissionDialog) {
            allowTxt!!.visibility = View.VISIBLE
            denyTxt!!.visibility = View.VISIBLE
            okTxt!!.visibility = View.GONE
            allowTxt!!.text = btnPositiveBtnTxt
            denyTxt!!.text = btnNegativeBtnTxt
        } else {
            allowTxt!!.visibility = View.GONE
            denyTxt!!.visibility = View.GONE
            okTxt!!.visibility = View.VISIBLE
            okTxt!!.text = btnCofirmTxt
        }
        // Checked after the mode branch, so text-only overrides it and hides even the buttons that
        // branch just made visible.
        if (textOnly) {
            allowTxt!!.visibility = View.GONE
            denyTxt!!.visibility = View.GONE
            okTxt!!.visibility = View.GONE
        }
        // For example, the error status dialog passes R.drawable.close, which is non-zero, so the
        // image is shown with that drawable.
        if (customDialogImageSrc != 0) {
            customImage?.visibility =View.VISIBLE
            customImage?.setImageResource(customDialogImageSrc)
        } else {
            customImage?.visibility =View.GONE
        }
        initEvent()
        // Lets back or an outside touch dismiss the dialog, which is the only way to close a
        // text-only one.
        isCancelable = true
    }

    private fun initEvent() {
        // The listener runs before dismiss, so it is called while the dialog is still attached.
        allowTxt!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (allowClickListener != null)
                    allowClickListener!!.clicked()
                this@EditProfileDialog.dismiss()
            }
        })
        denyTxt!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (denyClickListener != null)
                    denyClickListener!!.clicked()
                this@EditProfileDialog.dismiss()
            }
        })
        okTxt!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (okClickListener != null)
                    okClickListener!!.clicked()
                this@EditProfileDialog.dismiss()
            }
        })
    }

    fun showDialog(fm: FragmentManager, message: String, customDialogImage: Int,
                   btnCofirmTxt: String, okClickListener: BtnOkClick) {
        // An empty tag is passed to show, so these dialogs cannot be told apart by tag.
        EditProfileDialog(message, customDialogImage, btnCofirmTxt, okClickListener).show(fm, "")
    }

    fun showDialog(fm: FragmentManager, message: String, customDialogImage: Int,
                   btnPositiveBtnTxt: String, btnNegativeBtnTxt: String, allowClickListener: BtnAllowClick, denyClickListener: BtnDenyClick) {
        EditProfileDialog(message, customDialogImage, btnPositiveBtnTxt, btnNegativeBtnTxt, allowClickListener, denyClickListener).show(fm, "")
    }

    fun showDialog(fm: FragmentManager, message: String, isError: Boolean) {
        // Skip if the previous status dialog is still showing
        if(customDialog != null) {
            if(customDialog!!.dialog != null) {
                if(customDialog!!.dialog.isShowing) {
                    return
                }
            }
        }
        // Both branches pass a null listener, so "Okay" only dismisses the dialog; isError only
        // chooses the close or success image.
        if (isError) {                // error dialog uses the close image
            customDialog = EditProfileDialog(message, R.drawable.close, "Okay", null)
            customDialog!!.show(fm, "")
        } else {                 // success dialog uses the success image
            customDialog = EditProfileDialog(message, R.drawable.success, "Okay", null)
            customDialog!!.show(fm, "")
        }
    }

    fun showDialog(fm: FragmentManager, message: String) {
        // Builds a text-only dialog with the message and no buttons.
        EditProfileDialog(message).show(fm, "")
    }

    fun showDialog(fm: FragmentManager, message: String, btnPositiveBtnTxt: String, btnNegativeBtnTxt: String, allowClickListener: BtnAllowClick, denyClickListener: BtnDenyClick) {
        EditProfileDialog(message, btnPositiveBtnTxt, btnNegativeBtnTxt, allowClickListener, denyClickListener).show(fm, "")
    }

    companion object {

        /**
         * Shared by every instance, and it holds only the most recent status dialog from the
         * three-argument showDialog.
         */
        var customDialog: EditProfileDialog? = null
    }
    // Each dialog holds its own image, so no view outlives its dialog.
    private var customImage: ImageView? = null
}
