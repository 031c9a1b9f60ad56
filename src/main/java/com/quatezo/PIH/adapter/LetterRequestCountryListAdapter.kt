/*
 * Shows a list of letter request items as one-line text rows and reports the tapped row's adapter
 * position to a DataListListener, together with the popup name given at construction. The
 * constructor stores the list, the listener and the name. onCreateViewHolder attaches a click
 * handler to each new row, and onBindViewHolder writes each item's meaning into the row.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.model.letterRequest.Item

/**
 * countries must not be null, because init asserts it with !!.
 */
class LetterRequestCountryListAdapter(context: Context, countries: List<Item>?, dataListener: DataListListener, popupName:String): RecyclerView.Adapter<LetterRequestCountryListAdapter.ViewHolder>() {

    private var dataList: List<Item>? = null
    private var inflater: LayoutInflater? = null
    private var listener: DataListListener? = null
    /**
     * This name is passed back unchanged with every selection.
     */
    private var dialogPopupName: String? = null
    var context: Context? = context

    interface DataListListener {
        fun onDataItemChoosed(adapterPosition: Int, popupName:String)
    }

    init {
        inflater = LayoutInflater.from(context)
        dataList = countries!!
        listener = dataListener
        dialogPopupName = popupName
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var countryText: AppCompatTextView

        init {
            countryText = itemView.findViewById(R.id.list_item_txt)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.menu_item, parent, false)
        val viewHolder = ViewHolder(view)

        // adapterPosition is read at click time, so it follows the row after inserts or removals.
        // For a row that is being removed it is RecyclerView.NO_POSITION.
        view.setOnClickListener { listener?.onDataItemChoosed(viewHolder.adapterPosition ,dialogPopupName!!)}

        return viewHolder
    }

    override fun getItemCount(): Int {
        return dataList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, which is the size of this same
        // list.
        val data = dataList!!.get(position)
        data.meaning?.let {

            if(it.isNotEmpty()){
                holder.countryText.text = it
                // When the meaning is non-empty, this replaces the listener set in
                // onCreateViewHolder and, like it, reports the row's position at click time.
                holder.itemView.setOnClickListener{
                    listener?.onDataItemChoosed(holder.adapterPosition, dialogPopupName!!)
                }
            }
        }
        // A null or empty meaning leaves the row blank.
        if (data.meaning.isNullOrEmpty()) holder.countryText.text = ""

    }
}
