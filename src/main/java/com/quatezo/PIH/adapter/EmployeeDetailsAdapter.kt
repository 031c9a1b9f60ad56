/*
 * Shows employee details as a RecyclerView list of title/value rows, where row i pairs
 * titleList[i] with valueList[i]. The row count comes from titleList alone, so valueList needs at
 * least as many entries, or binding a row past its end throws. Each holder looks up its two text
 * views once when it is created, and binding only sets their text.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R

import java.util.ArrayList

class EmployeeDetailsAdapter(
    var ctx: Context,
    private val titleList: ArrayList<String>,
    private val valueList: ArrayList<String>) : RecyclerView.Adapter<EmployeeDetailsAdapter.RecycleViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    override fun getItemCount(): Int {
        return titleList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
       val view = inflater.inflate(R.layout.employee_details_recycle_row,parent,false)
        return RecycleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        holder.title.text=  titleList[position]
        holder.value.text = valueList[position]
    }

    /**
     * Keeps the row's two text views so onBindViewHolder can set them without another lookup.
     */
    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var title: AppCompatTextView
        internal var value: AppCompatTextView

        init {
            title = itemView.findViewById(R.id.textview1)
            value = itemView.findViewById(R.id.textview2)
        }


    }

}
