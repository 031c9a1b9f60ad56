/*
 * Lists approvers in a RecyclerView, one row per approver, in the order they were given. Each bind
 * writes the name, the category and a level label built from the order number into views that the
 * holder found once, when its row was created. The list is set at construction, and no method here
 * replaces it.
 */
package com.quatezo.PIH.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.quatezo.PIH.R
import com.quatezo.PIH.model.myinformation.Approver

class EditApprovalAdapter(context: Context, approvers: List<Approver>) :
    RecyclerView.Adapter<EditApprovalAdapter.ViewHolder>() {
    var context: Context? = context
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var approverList: List<Approver> = approvers

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_approvers_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return approverList.size
    }

    /**
     * The suppression covers the level label, which joins a literal with the number rather than
     * using a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val approver = approverList[position]
        // An empty name or category leaves its view blank.
        if (!(approver.name == null || approver.name!!.isEmpty())) {
            holder.tvApproverName.text = approver.name
        } else {
            holder.tvApproverName.text = ""
        }
        if (!(approver.approvercategory == null || approver.approvercategory!!.isEmpty())) {
            holder.tvApproverType.text = approver.approvercategory
        } else {
            holder.tvApproverType.text = ""
        }
        // Prefixes the order number with "L", so order number 2 shows as "L2".
        holder.tvLevelName.text = "L" + approver.approverordernumber
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lltRootview: LinearLayout? = null
        var tvApproverName: AppCompatTextView
        var tvLevelName: AppCompatTextView
        var tvApproverType: AppCompatTextView

        /**
         * These ids are found once per created row and reused on every later bind of that row.
         */
        init {
            lltRootview = itemView.findViewById(R.id.llt_approver_root_view)
            tvApproverName = itemView.findViewById(R.id.tvApproverName)
            tvLevelName = itemView.findViewById(R.id.tvLevelName)
            tvApproverType = itemView.findViewById(R.id.tvApproverType)
        }
    }
}
