/*
 * Lists a category's sub-items in a RecyclerView, with a row layout of its own and the same flow
 * as LetterRequestAdapter. setData replaces all rows, and setListener sets the receiver that hears
 * row taps together with the item and its position.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestApply

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.model.LetterRequestModel

class LetterRequestChildAdapter(val context: Context) : RecyclerView.Adapter<LetterRequestChildAdapter.ViewHolder>() {
    /**
     * Null until setListener runs; taps before then are ignored, and each later setListener call
     * replaces the earlier receiver.
     */
    private var listener: Callbacks? = null
    private val dataList = ArrayList<LetterRequestModel>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.letter_request_apply_child_rv_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    /**
     * The click handler reads dataList at the position bound here when the row is tapped.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bindView(this.dataList[pos])
        viewHolder.itemView.setOnClickListener {
            if (listener != null) {
                // listener is read twice, once for the null check and once for the call, and !!
                // throws if it has become null in between.
                listener!!.onClick(dataList[pos], pos)
            }
        }
    }

    fun setData(rvDataList: List<LetterRequestModel>) {
        this.dataList.clear()
        this.dataList.addAll(rvDataList)
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setListener(callBacks: Callbacks) {
        this.listener = callBacks
    }

    interface Callbacks {
        fun onClick(letterRequestModel: LetterRequestModel, pos: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val aciv_icon: AppCompatImageView = itemView.findViewById(R.id.aciv_icon)
        val actv_data: AppCompatTextView = itemView.findViewById(R.id.actv_data)

        fun bindView(letterRequestModel: LetterRequestModel) {
            this.aciv_icon.setImageResource(letterRequestModel.icon)
            this.actv_data.text = letterRequestModel.name
        }
    }
}
