/*
 * Shows a list of earned-salary entries in a RecyclerView, one row per entry. Each row shows the
 * element name and the result value. The value is formatted with two decimals and grouping
 * separators. Rows are inflated and bound on demand, and the adapter reads mList directly at each
 * bind.
 */
package com.quatezo.PIH.views.fragments.payslip.detailPaySlip

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.model.payslip.paySlipResp.EARNEDSALARY

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class OnlinePaySlipDetailListAdapter(val mContext : Context, val mList : List<EARNEDSALARY>)
    : RecyclerView.Adapter<OnlinePaySlipDetailListAdapter.ViewHolder>()
{
    val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OnlinePaySlipDetailListAdapter.ViewHolder
    {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies its layout params.
        val view = layoutInflater.inflate(R.layout.online_payslip_detaillist, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * The row count follows mList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int
    {
        return mList.size
    }

    override fun onBindViewHolder(viewHolder: OnlinePaySlipDetailListAdapter.ViewHolder, position: Int)
    {
        val earned_salary = mList[position]
        if (earned_salary != null)
        {
            viewHolder.bindView(earned_salary)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val actvName: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.actvName)
        val actvValue: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.actvValue)
        val formatter = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols

        init
        {
            // Always group thousands with a comma
            symbols.groupingSeparator = ','
            formatter.decimalFormatSymbols = symbols
        }

        fun bindView(earned_salary: EARNEDSALARY)
        {
            actvName.text = earned_salary.eLEMENTNAME
            // %,.2f uses the default locale, so 1234567.5 shows as 1,234,567.50 in an English
            // locale.
            actvValue.text = String.format("%,.2f",earned_salary.rESULTVALUE)
        }
    }
}
