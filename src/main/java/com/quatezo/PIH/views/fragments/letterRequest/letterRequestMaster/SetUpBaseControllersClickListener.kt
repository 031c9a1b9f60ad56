/*
 * Asks the user to confirm removing the attachment held by a LetterRequestMasterFragment, and
 * clears it only when they confirm. It changes the fragment's filePath, fileName and fileUri
 * fields and two of its views directly. It needs the fragment to be attached with its view
 * created, because the `!!` on fragmentManager and view throws otherwise.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestMaster

import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.LinearLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.customviews.CustomDialog

class SetUpBaseControllersClickListener(private val fragment: LetterRequestMasterFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.customDialog.showDialog(
            fragment.fragmentManager!!, fragment.getString(R.string.remove_attach_message),
            fragment.getString(R.string.remove).toUpperCase(), "CANCEL", object : CustomDialog.BtnAllowClick {
                // On confirm, the attachment row is hidden and every trace of the file is reset,
                // so a later submit sees no attachment.
                override fun clicked() {
                    fragment.view!!.findViewById<LinearLayout>(R.id.llt_attachment).visibility = View.GONE
                    fragment.filePath = ""
                    fragment.fileName = ""
                    fragment.fileUri = null
                    fragment.view!!.findViewById<AppCompatTextView>(R.id.tvAttachmentName).text = ""

                }
            }, object : CustomDialog.BtnDenyClick {
                // Cancel does nothing, so the attachment stays as it was.
                override fun clicked() {
                }

            }

        )
    }
}
