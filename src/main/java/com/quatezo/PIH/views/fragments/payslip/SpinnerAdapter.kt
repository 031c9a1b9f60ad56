/*
 * Adapts a list of payslip Items for the year spinner, labelling each row with its effectiveDate.
 * The closed view and the drop-down rows share one builder, which reuses recycled rows through a
 * holder stored in the view tag.
 */
package com.quatezo.PIH.views.fragments.payslip

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.quatezo.PIH.R
import com.quatezo.PIH.model.payslip.Item

/**
 * Holds the caller's list by reference; the fragment passes its yearAPIList, so spinner positions
 * match that list.
 */
class SpinnerAdapter(val context: Context, var dataList: MutableList<Item>): BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent,true)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent,false)
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        // Every item reports id 0.
        return 0
    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?, isDropDown: Boolean): View {
        val holder: ItemRowHolder
        var view = convertView

        // A new row is inflated only when there is nothing to recycle; a reused row supplies its
        // cached holder instead.
        if (view == null) {
            view = mInflater.inflate(R.layout.view_drop_down_menu, parent, false)
            holder = ItemRowHolder(view)
            view!!.tag = holder
        }else {
            holder = view.tag as ItemRowHolder
        }

        // Only drop-down rows get black text, so the closed view keeps the layout's own colour.
        if (isDropDown){
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        holder.label.text = dataList[position].effectiveDate
        holder.acivIcon.visibility = View.VISIBLE

        return view
    }

    private class ItemRowHolder(row: View?) {
        val label: AppCompatTextView
        val acivIcon: AppCompatImageView

        init {
            // Casting to a non-null type throws if the row or either view id is missing.
            this.label = row?.findViewById(R.id.txtDropDownLabel) as AppCompatTextView
            this.acivIcon = row?.findViewById(R.id.acivIcon) as AppCompatImageView
        }
    }

}
