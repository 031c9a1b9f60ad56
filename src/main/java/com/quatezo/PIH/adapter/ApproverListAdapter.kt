/*
 * Lists the approvers of a leave request, one item_approvers_list row per approver, showing the
 * approver's name, level label and category. Only the first LeaveReview in the given list is read.
 * Its approverX005FX0020Name list supplies both the row count and the data for each row, so any
 * later LeaveReview elements are ignored.
 */
package com.quatezo.PIH.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.model.leave.ApproverX005FX0020Name
import com.quatezo.PIH.model.leave.LeaveReview

class ApproverListAdapter(context: Context, leaveReview: List<LeaveReview>) :
    RecyclerView.Adapter<ApproverListAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    var context: Context? = context
    private val leaveReviewList: List<LeaveReview>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_approvers_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Requires leaveReviewList to hold at least one element whose approver list is non-null;
     * otherwise the [0] index or the !! throws while the RecyclerView is laying out.
     */
    override fun getItemCount(): Int {
        return leaveReviewList[0].approverX005FX0020Name!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val leaveReviewApprovers: ApproverX005FX0020Name =
            leaveReviewList[0].approverX005FX0020Name!![position]
        // Name and category are set only when non-empty and otherwise keep their previous text,
        // while the level label is rewritten on every bind.
        if (!leaveReviewApprovers.name.isNullOrEmpty()){
            holder.tvApproverName.text = leaveReviewApprovers.name
        }
        // The label is the order number with an L in front; for example, approverordernumber 2
        // shows as "L2".
        holder.tvLevelName.text = "L"+leaveReviewApprovers.approverordernumber
        if (!leaveReviewApprovers.approvercategory.isNullOrEmpty()){
            holder.tvApproverType.text = leaveReviewApprovers.approvercategory
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvApproverName: AppCompatTextView
        var tvApproverType: AppCompatTextView
        var tvLevelName: AppCompatTextView

        init {
            tvApproverName = itemView.findViewById(R.id.tvApproverName)
            tvApproverType = itemView.findViewById(R.id.tvApproverType)
            tvLevelName = itemView.findViewById(R.id.tvLevelName)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        this.leaveReviewList = leaveReview
    }
}
