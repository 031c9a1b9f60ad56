/*
 * Shows a letter request's approvers in the same item_approvers_list rows that the leave approver
 * list uses, one row per Approver in approverList. Each row shows the approver's name, category
 * and an L-prefixed level. Unlike the leave adapter, it reads the given list directly and
 * overwrites all three texts on every bind.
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
import com.quatezo.PIH.model.letterRequest.Approver

class ApproverListLetterRequestAdapter(
    val context: Context,
    val approverList: List<Approver>
) : RecyclerView.Adapter<ApproverListLetterRequestAdapter.ViewHolder>() {

    private  var inflater:LayoutInflater? = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(R.layout.item_approvers_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return approverList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentApprover = approverList[position]

        // nAME must be non-null for every approver that gets bound, because the !! throws
        // otherwise; aPPROVERCATEGORY is assigned without any check.
        holder.tvApproverName.text = currentApprover.nAME!!
        holder.tvApproverType.text = currentApprover.aPPROVERCATEGORY
        // For example, an order number of 3 shows as "L3".
        holder.tvLevelName.text = "L"+currentApprover.aPPROVERORDERNUMBER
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
}
