/*
 * Shows IdValueData items as title/value rows, each with an icon picked from its title, and lets
 * the last row open an attachment. bindView formats the value for display: it shows a dash for
 * empty values and underlines only the name part of a "name~path" value. onBindViewHolder splits
 * the last item's value again and sends the name and path to onAttachmentClick. The adapter reads
 * dataList directly, so the item count and the position of the last row follow that list.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestSubmit

import android.content.Context
import android.graphics.Paint
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.model.common.IdValueData

class LetterRequestMasterListAdapter(
    val mContext: Context,
    val dataList : MutableList<IdValueData>,
    val listener: onClickListener
) : RecyclerView.Adapter<LetterRequestMasterListAdapter.ViewHolder>() {

    /**
     * Implemented by the host to open the file picked from the last row.
     */
    interface onClickListener{
        fun onAttachmentClick(fileName: String, path: String)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.letter_request_master_submit_ui_list_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Binding formats the row first, then decides whether it gets a click listener.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindView(dataList[position])
        // A reused row drops the attachment's listener; only the attachment row gets one below.
        viewHolder.itemView.setOnClickListener(null)

        // The last item carries the attachment as "fileName~path"
        if (position == itemCount-1 && dataList[position].value.isNotEmpty()){
            // For example, "report.pdf~/files/report.pdf" splits into ["report.pdf",
            // "/files/report.pdf"]. The name and path are passed to the listener in that order.
            val split = dataList[position].value.split("~")
            // A value with no tilde, or with more than one (such as "a~b~c"), gives a split size
            // other than 2, so the row stays unclickable.
            if (split.size==2){
                viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener.onAttachmentClick(split[0], split[1])
                    }
                })
            }
        }
    }

    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view){
        /**
         * Views are looked up once per holder and reused for every item bound to it.
         */
        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        private val tvValue = view.findViewById<AppCompatTextView>(R.id.tvValue)
        private val acivIcon = view.findViewById<AppCompatImageView>(R.id.acivIcon)

        fun bindView(idValueData : IdValueData){
            tvTitle.text = idValueData.id
            tvValue.text = idValueData.value
            // Only the attachment's name is underlined.
            tvValue.paintFlags = tvValue.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            // The order of the checks matters: blank values come first, and then a lone "~" (for
            // example " ~ " after trimming), so that neither is shown as an empty underlined name.
            if (idValueData.value.isBlank()){
                tvValue.text = "-"
            }else if (idValueData.value.trim() == "~") {
                tvValue.text = "-"
            }else if (idValueData.value.contains("~")){
                // Shows only the text before the first tilde: "a~b" displays "a". This applies to
                // any row whose value contains a tilde, even though only the last row is
                // clickable.
                tvValue.text = idValueData.value.split("~")[0]
                tvValue.paintFlags = tvValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            acivIcon.visibility = View.VISIBLE
            // The icon is set on every bind, so a reused holder never keeps the previous row's
            // image.
            acivIcon.setImageResource(getResource(idValueData.id))
        }

        @DrawableRes
        private fun getResource(title: String):Int{
            // Titles must match exactly, including case and spacing. Any unmatched title falls
            // back to blank_png, so its icon stays visible but empty.
            return when(title){
                "Chassis No" -> R.drawable.chassis
                "Engine No" -> R.drawable.engine
                "Destination Country Name" -> R.drawable.country2
                "Manufacturing Year" -> R.drawable.end_date
                "Color" -> R.drawable.color
                "Vehicle Model" -> R.drawable.vehicle
                "Car Type" -> R.drawable.car_type
                "Import From" -> R.drawable.car_import_review
                "Other Address" -> R.drawable.bank_account_my_info3x
                "Embassy Name" -> R.drawable.embassy_review

                "New Bank Name" -> R.drawable.bank3x
                "Bank Name" -> R.drawable.bank3x
                "Old Bank Name" -> R.drawable.bank3x
                "New Bank No" -> R.drawable.account_number
                "Bank Account No" -> R.drawable.account_number
                "Old Bank No" -> R.drawable.account_number
                "Letter Language" -> R.drawable.language
                "Proposed Id Profession"-> R.drawable.profession_id
                "Center" -> R.drawable.center
                "Termination Date" -> R.drawable.start_date2
                "Resignation Date" -> R.drawable.start_date2
                "Leaving Reason"-> R.drawable.reason
                "Notification Date"-> R.drawable.requested_date
                "Made In"-> R.drawable.made_in
                "Letter Type", "Leaving Type" -> R.drawable.leave_type_notifications3x
                "Requested Date"-> R.drawable.requested_date
                "Reason"-> R.drawable.reason
                "Purpose"-> R.drawable.purpose
                "Attachment"-> R.drawable.attachment
                else -> R.drawable.blank_png

            }

        }
    }
}
