/*
 * Adapts an array of strings into drop-down rows. Each position either inflates a new row or
 * reuses a recycled one, then writes the matching string into the row's label. The label view is
 * cached in a holder stored as the row's tag.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.quatezo.PIH.R

class CustomDropDownAdapter(val context: Context , var listItemsTxt: Array<String>) : BaseAdapter() {

    private val mInflater: LayoutInflater

    init {
        this.mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val vh: ItemRowHolder
        // A new row gets its holder stored as its tag, so a recycled convertView can skip
        // findViewById and read the holder back from that tag.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.view_drop_down_menu , parent , false)
            vh = ItemRowHolder(view)
            view?.tag = vh
        } else {
            view = convertView
            vh = view.tag as ItemRowHolder
        }

        // Every row, new or recycled, is set to height 60 in raw pixels, replacing the height
        // given in the layout file.
        val param = view!!.layoutParams
        param.height = 60
        view.layoutParams = param

        vh.label.text = listItemsTxt.get(position)

        return view
    }

    /**
     * Looks up the label once, when its row is inflated.
     */
    private class ItemRowHolder(row: View?) {
        val label: TextView

        init {
            this.label = row?.findViewById(R.id.txtDropDownLabel) as TextView
        }
    }
}
