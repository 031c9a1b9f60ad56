/*
 * Shows one modal dialog fragment at a time, in one of three layouts: an allow/deny prompt, a
 * single confirm button, or a plain message with a close icon. Each constructor stores the text,
 * an optional image resource and the listeners, and picks the layout through two boolean flags.
 * initViews later reads those fields to set visibility and text, then wires the clicks. The
 * showDialog methods each build a fresh instance and show that one, so the instance they are
 * called on only launches dialogs. A companion flag is set in show and cleared on every dismiss
 * path; it is shared by all instances and blocks a second dialog while one is up.
 */
package com.quatezo.PIH.customviews

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.quatezo.PIH.R

@SuppressLint("ValidFragment")
class CustomDialog : BaseDialogFragment {

    /**
     * Shared by every instance. customDialog holds the last dialog built by the error/success
     * showDialog. shown stays true from a successful show call until a dismiss path clears it.
     */
    companion object {
        var customDialog: CustomDialog? = null
        var shown = false
    }

    // Each dialog holds its own image, so no view outlives its dialog.
    private var customImage: ImageView? = null
    /**
     * Stays empty unless the title constructor sets it, and initViews hides the title view when it
     * is empty.
     */
    private var title = ""
    private var btnPositiveBtnTxt = ""
    private var btnNegativeBtnTxt = ""
    private var btnCofirmTxt = ""
    private var message: String? = null
    /**
     * Together with isMsgDialog this picks the layout in initViews. Permission wins if both are
     * true, and with neither set the dialog gets the single OK-button layout.
     */
    private var isPermissionDialog: Boolean = false
    private var isMsgDialog: Boolean = false
    /**
     * Zero means no image, so initViews hides the image view instead of loading resource 0.
     */
    private var customDialogImageSrc: Int = 0
    /**
     * Nullable so the error/success helper can pass null; the OK click still dismisses without a
     * listener.
     */
    private var okClickListener: BtnOkClick? = null
    private var allowClickListener: BtnAllowClick? = null
    private var denyClickListener: BtnDenyClick? = null

    // Required empty public constructor
    constructor()

    /**
     * Message-only layout with no buttons and no image. Because initViews makes the dialog
     * non-cancelable, the close icon is the only way for the user to leave it.
     */
    constructor(
            message: String
    ) {
        this.message = message
        isPermissionDialog = false
        isMsgDialog = true
        layoutId = R.layout.activity_custom_dialog
    }


    /**
     * Single-confirm layout: the OK button shows btnCofirmTxt and calls okClickListener, which may
     * be null.
     */
    @SuppressLint("ValidFragment")
    constructor(
            message: String,
            customDialogImageSrc: Int,
            btnCofirmTxt: String,
            okClickListener: BtnOkClick?
    ) {
        this.message = message
        this.customDialogImageSrc = customDialogImageSrc
        this.btnCofirmTxt = btnCofirmTxt
        this.okClickListener = okClickListener
        isPermissionDialog = false
        isMsgDialog = false
        layoutId = R.layout.activity_custom_dialog
    }

    private var dialogMessage: AppCompatTextView? = null
    private var allowTxt: AppCompatTextView? = null
    private var denyTxt: AppCompatTextView? = null
    private var okTxt: AppCompatTextView? = null
    private var titleTxt: AppCompatTextView? = null
    private var ivClose: ImageView? = null

    /**
     * Every findViewById result is cast without a null check, so the layout must contain all six
     * ids or this throws.
     */
    override fun initViews(v: View) {
        super.initViews(v)
        dialogMessage = v.findViewById<View>(R.id.dialogTextMessage) as AppCompatTextView

        allowTxt = v.findViewById<View>(R.id.customAllowTxt) as AppCompatTextView
        denyTxt = v.findViewById<View>(R.id.customDenyTxt) as AppCompatTextView
        okTxt = v.findViewById<View>(R.id.customOkTxt) as AppCompatTextView
        customImage = v.findViewById<View>(R.id.customDialogImage) as ImageView
        titleTxt = v.findViewById<View>(R.id.tvDialogTitle) as AppCompatTextView
        ivClose = v.findViewById<View>(R.id.ivClose) as ImageView

        dialogMessage?.text = message

        // Example: the title constructor sets isPermissionDialog, so allow and deny show its two
        // labels while OK and close are gone.
        if (isPermissionDialog) {
            allowTxt?.visibility = View.VISIBLE
            denyTxt?.visibility = View.VISIBLE
            okTxt?.visibility = View.GONE
            ivClose?.visibility = View.GONE
            allowTxt?.text = btnPositiveBtnTxt
            denyTxt?.text = btnNegativeBtnTxt

        } else if (isMsgDialog) {
            allowTxt?.visibility = View.GONE
            denyTxt?.visibility = View.GONE
            okTxt?.visibility = View.GONE
            ivClose?.visibility = View.VISIBLE
        } else {
            allowTxt?.visibility = View.GONE
            denyTxt?.visibility = View.GONE
            ivClose?.visibility = View.GONE
            okTxt?.visibility = View.VISIBLE
            okTxt?.text = btnCofirmTxt
        }

        // Example: the error helper passes R.drawable.close, a non-zero id, so the image is shown;
        // the five-argument permission constructor leaves 0, so it is hidden.
        if (customDialogImageSrc != 0) {
            customImage?.visibility = View.VISIBLE
            customImage?.setImageResource(customDialogImageSrc)
        } else {
            customImage?.visibility = View.GONE

        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt?.visibility = View.VISIBLE
            titleTxt?.text = title
        } else titleTxt?.visibility = View.GONE

        // With isCancelable false, back presses and outside taps do not dismiss. The shared flag
        // is then cleared only by a button, the close icon or code that dismisses the dialog.
        initEvent()
        isCancelable = false
    }

    /**
     * Each button calls its listener, if one is set, before dismissing, so listener code runs
     * while the shared flag is still set. The close icon only dismisses.
     */
    private fun initEvent() {
        allowTxt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (allowClickListener != null)
                    allowClickListener?.clicked()
                dismiss()
            }
        })

        denyTxt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (denyClickListener != null)
                    denyClickListener?.clicked()
                dismiss()
            }
        })

        okTxt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (okClickListener != null)
                    okClickListener?.clicked()
                dismiss()
            }
        })
        ivClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    interface BtnOkClick {
        fun clicked()

    }

    /**
     * Builds and shows a new single-confirm dialog; the receiver itself is never shown.
     */
    fun showDialog(
            fm: FragmentManager,
            message: String,
            customDialogImage: Int,
            btnCofirmTxt: String,
            okClickListener: BtnOkClick
    ) {

        CustomDialog(message, customDialogImage, btnCofirmTxt, okClickListener).show(fm, "")
    }

    @SuppressLint("ValidFragment")
    constructor(
            message: String,
            customDialogImageSrc: Int,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        this.message = message
        this.customDialogImageSrc = customDialogImageSrc
        this.btnPositiveBtnTxt = btnPositiveBtnTxt
        this.btnNegativeBtnTxt = btnNegativeBtnTxt
        this.allowClickListener = allowClickListener
        this.denyClickListener = denyClickListener
        isPermissionDialog = true
        isMsgDialog = false
        layoutId = R.layout.activity_custom_dialog
    }


    fun showDialog(
            fm: FragmentManager,
            message: String,
            customDialogImage: Int,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        CustomDialog(
                message,
                customDialogImage,
                btnPositiveBtnTxt,
                btnNegativeBtnTxt,
                allowClickListener,
                denyClickListener
        ).show(fm, "")
    }

    fun showDialog(
            fm: FragmentManager,
            message: String,
            isError: Boolean
    ) {
        // Returns early when the last dialog from this method still has a live Dialog and the
        // shared flag is set. show would also refuse while the flag is set.
        if (customDialog != null && customDialog?.dialog != null) {
            if (isShown) {
                return
            }
        }

        // Example: isError true gives the close drawable and an OK button with a null listener, so
        // tapping OK only dismisses.
        if (isError) {
            customDialog = CustomDialog(
                    message,
                    R.drawable.close,
                    "OK", null
            )
            customDialog?.show(fm, "")
        } else {
            customDialog = CustomDialog(
                    message,
                    R.drawable.success,
                    "OK", null
            )
            customDialog?.show(fm, "")
        }
    }

    /**
     * Permission layout without image or title: customDialogImageSrc stays 0, so initViews hides
     * the image.
     */
    constructor(
            message: String,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        this.message = message
        this.btnPositiveBtnTxt = btnPositiveBtnTxt
        this.btnNegativeBtnTxt = btnNegativeBtnTxt
        this.allowClickListener = allowClickListener
        this.denyClickListener = denyClickListener
        isPermissionDialog = true
        isMsgDialog = false
        layoutId = R.layout.activity_custom_dialog
    }

    /**
     * This is the only constructor that sets title. Its first two String parameters are title then
     * message, so swapping them puts each text into the other view.
     */
    constructor(
            title: String,
            message: String,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        this.message = message
        this.title = title
        this.btnPositiveBtnTxt = btnPositiveBtnTxt
        this.btnNegativeBtnTxt = btnNegativeBtnTxt
        this.allowClickListener = allowClickListener
        this.denyClickListener = denyClickListener
        isPermissionDialog = true
        isMsgDialog = false
        layoutId = R.layout.activity_custom_dialog
    }

    fun showDialog(
            fm: FragmentManager,
            message: String,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        CustomDialog(
                message,
                btnPositiveBtnTxt,
                btnNegativeBtnTxt,
                allowClickListener,
                denyClickListener
        ).show(fm, "")
    }

    fun showDialog(
            fm: FragmentManager,
            message: String
    ) {
        CustomDialog(message).show(fm, "")
    }

    fun showDialog(
            fm: FragmentManager,
            title: String,
            message: String,
            btnPositiveBtnTxt: String,
            btnNegativeBtnTxt: String,
            allowClickListener: BtnAllowClick,
            denyClickListener: BtnDenyClick
    ) {
        CustomDialog(
                title,
                message,
                btnPositiveBtnTxt,
                btnNegativeBtnTxt,
                allowClickListener,
                denyClickListener
        ).show(fm, "")
    }

    /**
     * Sets the shared flag before super.show, so a repeated call is ignored. If the fragment
     * manager throws IllegalStateException, as it does when committing after state is saved, the
     * flag is reset so later dialogs are not blocked.
     */
    override fun show(manager: FragmentManager, tag: String) {
        try {
            if (!CustomDialog.shown) {
                CustomDialog.shown = true
                super.show(manager, tag)
            }
        } catch (e: IllegalStateException) {
            CustomDialog.shown = false
            Log.e("IllegalStateException", "Exception", e)
        }
    }

    /**
     * Reads the companion flag, so it reports whether any CustomDialog is up, not whether this one
     * is.
     */
    val isShown:Boolean
    get() = CustomDialog.shown

    /**
     * Returns -1 in place of a back-stack id when another dialog already holds the flag.
     */
    override fun show(transaction: FragmentTransaction, tag: String): Int {
        if (!CustomDialog.shown) {
            CustomDialog.shown = true
            return super.show(transaction, tag)
        } else {
            return -1
        }
    }

    /**
     * dismiss, dismissAllowingStateLoss and onDismiss each clear the flag, so it resets whichever
     * way the dialog closes.
     */
    override fun dismiss() {
        CustomDialog.shown = false
        super.dismiss()

    }

    override fun dismissAllowingStateLoss() {
        CustomDialog.shown = false
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        CustomDialog.shown = false
        super.onDismiss(dialog)
    }

    interface BtnAllowClick {
        fun clicked()

    }

    interface BtnDenyClick {
        fun clicked()

    }
}
