/*
 * Shows a list of months as buttons and passes taps on available months to a callback. The caller
 * supplies the list and the callback. setDataSet swaps the list contents and redraws every row.
 * onBindViewHolder fills each row through bindView, which disables and fades absent months.
 */
package com.quatezo.PIH.views.fragments.payslip

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatezo.PIH.R
import com.quatezo.PIH.views.fragments.payslip.OnlinePaySlipFragment.MonthCustomMap

class OnlinePaySlipAdapter(val mContext: Context, val dataList: MutableList<MonthCustomMap>, val listener : OnlinePaySlipAdapterCallBack) : RecyclerView.Adapter<OnlinePaySlipAdapter.ViewHolder>() {
    val inflater = LayoutInflater.from(mContext)


    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.online_pay_slip_year_view, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val monthCustomMap = dataList[position]

        // The listener sits on the whole row, not the button. It checks isPresent so that taps on
        // absent months are ignored.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(monthCustomMap.isPresent)
                listener.OnClick(monthCustomMap)
            }

        })

        viewHolder.bindView(monthCustomMap)
    }

    /**
     * This clears and refills the list given to the constructor, so the caller's list object
     * changes too.
     */
    fun setDataSet(monthLocalList: List<MonthCustomMap>) {
        dataList.clear()
        dataList.addAll(monthLocalList)
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val acb_data = itemView.findViewById<AppCompatButton>(R.id.acb_data)


        fun bindView(data: MonthCustomMap) {
            acb_data.setText(data.name)
            acb_data.isEnabled = data.isPresent
            // Absent months are drawn at 35% opacity.
            itemView.setAlpha(if(data.isPresent) 1F else 0.35F)
        }

    }

    interface OnlinePaySlipAdapterCallBack {
        fun OnClick(data: OnlinePaySlipFragment.MonthCustomMap)
    }
}
