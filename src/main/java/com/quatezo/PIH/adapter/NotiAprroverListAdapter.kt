/*
 * Binds approval-history entries to rows of an approver list, with the layout of each row chosen
 * by fName: "NOTIFICATIONS" shows name, action label, level and an optional comment icon, while
 * "ACTIONS" sets only name and level. In notifications mode, tapping the comment icon hands the
 * entry's note to the listener, and tapping a question or answer label goes through this adapter's
 * own onClick. That handler finds the row's holder from the view tag and passes the entry at the
 * holder's current position to the same listener. The list is kept as the reference passed in, so
 * the caller's later changes to it are what the adapter reads.
 */
package com.quatezo.PIH.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.ApprovalX005FX0020History

/**
 * Any fName other than the two handled values binds nothing beyond hiding the bottom line.
 */
class NotiAprroverListAdapter(context: Context, list: MutableList<ApprovalX005FX0020History>, private val fName: String, listener: OnItemClickListener) : RecyclerView.Adapter<NotiAprroverListAdapter.ViewHolder>(), View.OnClickListener {
    private var inflater: LayoutInflater
    var context: Context? = null
    private lateinit var notiReviewList: MutableList<ApprovalX005FX0020History>
    private var listener: OnItemClickListener? = null
    private var isChanged = false
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_approvers_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notiReviewList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val approver: ApprovalX005FX0020History = notiReviewList[position]
        // The bottom line is hidden on every row in both modes.
        holder.hLine.visibility = View.GONE
        when (fName) {
            "NOTIFICATIONS" -> {
                // Name and action label are shown only together; if either is missing, both views
                // are hidden, so a row never shows a name without its action.
                if (!approver.name.isNullOrEmpty()) {
                    if (!approver.action.isNullOrEmpty()) {
                        holder.tvApproverName.text = approver.name
                       getApproveType(approver.action.toString(), holder.tvApproverType)
                        holder.tvApproverType.visibility = View.VISIBLE
                        holder.tvApproverName.visibility = View.VISIBLE
                    } else {
                        holder.tvApproverName.visibility = View.GONE
                        holder.tvApproverType.visibility = View.GONE
                    }
                } else {
                    holder.tvApproverName.visibility = View.GONE
                    holder.tvApproverType.visibility = View.GONE
                }
                // Comments are only offered for later steps that have actually been acted on
                val isActedStep = position > 0 && !TextUtils.isEmpty(approver.action) && !approver.action.equals("Submit", ignoreCase = true) && !approver.action.equals("Pending", ignoreCase = true)
                // For example, the first row never shows the icon; a later row with action
                // "Approved" and a note shows it; a row with action "Pending" hides it even with a
                // note.
                holder.ivComments?.visibility = if (!TextUtils.isEmpty(approver.note) && isActedStep) View.VISIBLE else View.GONE
                holder.tvLevelName.text = "S" + approver.sequence
                // Set again on every bind, so a recycled view always gets a lambda that holds this
                // row's entry.
                holder.ivComments?.setOnClickListener {
                    if (!TextUtils.isEmpty(approver.note)) {
                        listener?.onItemClick(approver.note)
                    }
                }
                // Question/answer steps with a known person can be tapped to open them
                if (position > 0 &&
                    !TextUtils.isEmpty(approver.action) &&
                    (approver.action.equals("QUESTION", ignoreCase = true) ||
                            approver.action.equals("ANSWER", ignoreCase = true)) &&
                    !TextUtils.isEmpty(approver.name) &&
                    approver.personId != 0
                ) {
                    // The tag lets the shared onClick find which row was tapped.
                    holder.tvApproverType.tag = holder
                    holder.tvApproverType.setOnClickListener(this)
                } else {
                    // Clearing is needed because views are recycled; otherwise a row once bound as
                    // a question would keep its click handler.
                    holder.tvApproverType.setOnClickListener(null)
                }

                // Submit rows hide the level label; other rows show it, e.g. sequence 3 gives
                // "S3".
                if (!approver.action.isNullOrEmpty() && approver.action.equals("submit", ignoreCase = true)) {
                    holder.tvLevelName.visibility = View.GONE
                } else {
                    holder.tvLevelName.visibility = View.VISIBLE
                }
            }
            "ACTIONS" -> {
                if (!approver.name.isNullOrEmpty()) {
                    holder.tvApproverName.text = approver.name
                } else {
                    // Cleared to an empty string so a recycled row does not keep the previous
                    // entry's name.
                    holder.tvApproverName.text = ""
                }
                holder.tvLevelName.text = "S" + approver.sequence
            }
        }
    }

    /**
     * Question and answer get a fixed capitalized label, the accent color and an underline; any
     * other action gets its raw text, the default text color and no underline. The color changes
     * only while context is non-null.
     */
    private fun  getApproveType(action: String, tvApproverType: AppCompatTextView) {
        when{
            action.equals("QUESTION", ignoreCase = true) -> {
                tvApproverType.text = "Question"
                context?.let {
                    tvApproverType.setTextColor(ContextCompat.getColor(it, R.color.colorAccent))
                }
                // OR adds the underline bit while keeping the view's other paint flags.
                tvApproverType.paintFlags = tvApproverType.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        action.equals("ANSWER", ignoreCase = true) -> {
            tvApproverType.text = "Answer"
            context?.let {
                tvApproverType.setTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            }
            tvApproverType.paintFlags = tvApproverType.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        else -> {
            context?.let {
                tvApproverType.setTextColor(ContextCompat.getColor(it, R.color.text_color))
            }
            // Actions other than question and answer are shown exactly as received, not underlined.
            tvApproverType.text = action
            // Clearing the bit is needed because a recycled view may have been underlined by an
            // earlier question or answer row.
            tvApproverType.paintFlags = tvApproverType.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        }
    }

    override fun onClick(v: View?) {
        // Only label views tagged with their holder during binding are given this listener.
        val holder = v?.tag as ViewHolder
        // Read at click time, not bind time, so rows inserted or removed since binding are
        // accounted for. The checks drop clicks on rows that no longer exist.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition >= 0 && adapterPosition < notiReviewList.size)
            listener?.onItemClick(notiReviewList[adapterPosition])
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding does not search
     * the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView = itemView.findViewById<LinearLayout>(R.id.llt_approver_root_view)
        var tvApproverName: AppCompatTextView = itemView.findViewById(R.id.tvApproverName)
        var tvApproverType: AppCompatTextView = itemView.findViewById(R.id.tvApproverType)
        var tvLevelName: AppCompatTextView = itemView.findViewById(R.id.tvLevelName)
        var hLine = itemView.findViewById<View>(R.id.approval_bot_line)
        var ivComments = itemView.findViewById<ImageView>(R.id.ivComments)
    }

    init {
        // Runs after the property initializers, so these assignments replace their defaults;
        // context is stored here, which lets the later context?.let calls run.
        inflater = LayoutInflater.from(context)
        notiReviewList = list
        this.listener = listener
        this.context = context
    }
}
