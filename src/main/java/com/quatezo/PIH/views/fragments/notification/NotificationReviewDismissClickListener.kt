/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package com.quatezo.PIH.views.fragments.notification

import android.app.Dialog
import android.view.View

class NotificationReviewDismissClickListener(val dialog: Dialog) : View.OnClickListener{


    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
