/*
 * Binds TerminationHistoryDetail records to swipeable cards that show dates, reason and status. A
 * row's status decides what the user can do with it. "Saved For Later" rows respond to taps
 * through onClickItem, and rows that are not "Approved" can be swiped to reveal a delete icon that
 * calls onDelete. setDataSet replaces the contents of the constructor's list in place and redraws
 * every row. Label texts are set once per holder, while values are set again on every bind.
 */
package com.quatezo.PIH.views.fragments.resignation.resignationHistory

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.daimajia.swipe.SwipeLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.model.termination.TerminationHistoryDetail
import com.quatezo.PIH.utils.DateTimeUtility

class ResignationHistoryListAdapter(
    val mContext: Context,
    val dataList: MutableList<TerminationHistoryDetail>,
    val listener: CallBackHistoryAdapter
) :
    RecyclerView.Adapter<ResignationHistoryListAdapter.ViewHolder>() {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    var inflater: LayoutInflater? = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.termination_resignation_history_listrv, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The click listener is set or cleared on every bind because holders are recycled. Without the
     * null branch, a holder that once showed a "Saved For Later" row would still open that record
     * after being rebound to a row with another status.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        val data = dataList[pos]
        with(viewHolder) {
            bindView(data)
        }

        // Status must be non-null here, and the match is exact and case-sensitive.
        if (data.sTATUS!! == "Saved For Later") {
            viewHolder.llt_top.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onClickItem(data, pos)
                }
            })
        } else viewHolder.llt_top.setOnClickListener(null)
    }


    /**
     * Mutates the list passed to the constructor instead of replacing the reference, then redraws
     * all rows.
     */
    fun setDataSet(terminationHistoryDetail: List<TerminationHistoryDetail>) {
        this.dataList.clear()
        this.dataList.addAll(terminationHistoryDetail)
        notifyDataSetChanged()
    }

    /**
     * Looks up every view once when the holder is created, so binding only assigns text and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val startDate = itemView.findViewById<AppCompatTextView>(R.id.startDate)
        val root_card_view = itemView.findViewById<CardView>(R.id.root_card_view)
        val llt_top = itemView.findViewById<LinearLayout>(R.id.llt_top)
        val actv_data_startDate = itemView.findViewById<AppCompatTextView>(R.id.actv_data_startDate)
        val endDate = itemView.findViewById<AppCompatTextView>(R.id.endDate)
        val actv_data_endDate = itemView.findViewById<AppCompatTextView>(R.id.actv_data_endDate)
        val actv_reason = itemView.findViewById<AppCompatTextView>(R.id.actvReason)
        val actvReasonData = itemView.findViewById<AppCompatTextView>(R.id.actvReasonData)
        val actvStatus = itemView.findViewById<AppCompatTextView>(R.id.actvStatus)
        val actvStatusData = itemView.findViewById<AppCompatTextView>(R.id.actvStatusData)
        var swipeLayout = itemView.findViewById<SwipeLayout>(R.id.swibeLayout)
        var ivDeleteHistory = itemView.findViewById<AppCompatImageView>(R.id.ivDeleteHistory)

        /**
         * Each holder keeps its own formatter for converting the server date strings into local
         * display text.
         */
        val dateTimeUtility = DateTimeUtility()

        /**
         * The captions never change between rows, so they are set once here and not in bindView.
         */
        init {
            startDate.text = mContext.getString(R.string.resignation_date)
            endDate.text = mContext.getString(R.string.notification_date)
            actv_reason.text = mContext.getString(R.string.reason)
            actvStatus.text = mContext.getString(R.string.status)
        }

        fun bindView(data: TerminationHistoryDetail) {
            // Notified Date; a null date is blank.
            actv_data_endDate.text = dateTimeUtility.toLocalDateString(data.nOTIFIEDTERMINATIONDATE.orEmpty())
            // Termination date
            actv_data_startDate.text = dateTimeUtility.toLocalDateString(data.aCTUAL_TERMINATION_DATE.orEmpty())
            actvReasonData.text = data.lEAVINGREASON

            //Status
            actvStatusData.text = data.sTATUS

            // Any status other than exactly "Approved" allows swiping to the delete icon. Approved
            // entries cannot be swiped, so their delete icon cannot be reached.
            if (data.sTATUS != "Approved") {
                swipeLayout.setSwipeEnabled(true)
                ivDeleteHistory.setOnClickListener {
                    listener.onDelete(data)
                }
            } else {
                swipeLayout.setSwipeEnabled(false)
            }


        }
    }

    /**
     * Implemented by the hosting fragment. onClickItem also receives the adapter position of the
     * tapped row.
     */
    interface CallBackHistoryAdapter {
        fun onClickItem(datum: TerminationHistoryDetail, pos: Int)
        fun onDelete(data: TerminationHistoryDetail)
    }


}
