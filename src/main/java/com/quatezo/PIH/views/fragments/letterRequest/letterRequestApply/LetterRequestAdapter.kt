/*
 * Shows a list of LetterRequestModel items in a RecyclerView, one row per item, each filled with
 * the item's icon and name. Callers replace the whole list with setData and register a Callbacks
 * receiver with setListener. A tapped row reports its item and position to that receiver.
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

class LetterRequestAdapter(val context: Context) : RecyclerView.Adapter<LetterRequestAdapter.ViewHolder>() {
    /**
     * Left unset until setListener runs; the isInitialized check in the click handler makes taps
     * before then do nothing instead of throwing.
     */
    private lateinit var listener: Callbacks
    /**
     * setData copies elements into this list, so later changes to the caller's list do not reach
     * the rows until setData is called again.
     */
    private val dataList = ArrayList<LetterRequestModel>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.letter_request_apply_rv_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bindView(this.dataList[pos])
        // When tapped, the handler reads dataList at the position this row was bound with and
        // passes that item and position to the receiver.
        viewHolder.itemView.setOnClickListener {
            if (::listener.isInitialized) {
                listener.onClick(dataList[pos], pos)
            }
        }
    }

    fun setData(rvDataList: List<LetterRequestModel>) {
        this.dataList.clear()
        this.dataList.addAll(rvDataList)
        // Every row is redrawn because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setListener(callbacks: Callbacks) {
        this.listener = callbacks
    }

    interface Callbacks {
        fun onClick(letterRequestModel: LetterRequestModel, pos: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
        val tvData: AppCompatTextView = itemView.findViewById(R.id.tvData)

        fun bindView(letterRequestModel: LetterRequestModel) {
            this.ivIcon.setImageResource(letterRequestModel.icon)
            this.tvData.text = letterRequestModel.name
        }
    }
}
