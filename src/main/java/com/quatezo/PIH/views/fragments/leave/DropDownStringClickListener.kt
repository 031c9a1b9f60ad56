/*
 * Fills the EditText with the tapped list-dialog item, then dismisses the dialog.
 */
package com.quatezo.PIH.views.fragments.leave

import android.content.DialogInterface
import android.widget.EditText

import com.quatezo.PIH.customviews.CustomListDialog

class DropDownStringClickListener(private val edtView: EditText, private val popUpData: MutableList<*>) : CustomListDialog.OnDialogClick {
    override fun onClick(dialog: DialogInterface, which: Int) {

        // which indexes the array held in popUpData's first element.
        edtView.setText((popUpData[0] as Array<*>)[which] as CharSequence)

        dialog.dismiss()
    }
}
