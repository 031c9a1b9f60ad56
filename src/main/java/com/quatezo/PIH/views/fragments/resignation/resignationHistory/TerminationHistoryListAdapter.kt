/*
 * A RecyclerView adapter that renders termination history entries from a mutable list, which
 * setDataSet replaces wholesale. Each ViewHolder sets its fixed labels once when it is created,
 * and bindView fills in the per-entry values. User actions go back to the owner through
 * CallBackHistoryAdapter. A row tap is reported only for "Saved For Later" entries, and the
 * swipe-revealed delete icon works only for entries that are not "Approved".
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

class TerminationHistoryListAdapter(
    val mContext: Context,
    val dataList: MutableList<TerminationHistoryDetail>,
    val listener: CallBackHistoryAdapter
) : RecyclerView.Adapter<TerminationHistoryListAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): ViewHolder {
        val v =
            inflater!!.inflate(R.layout.termination_resignation_history_listrv, viewGroup, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        val data = dataList[pos]
        viewHolder.bindView(data)
        // A null status makes !! throw here. Views are recycled, so non-matching rows have their
        // click handler cleared rather than keeping one from an earlier entry.
        if (data.sTATUS!! == "Saved For Later")
            viewHolder.llt_top.setOnClickListener {
                listener.onClickItem(data, pos)
            }
        else viewHolder.llt_top.setOnClickListener(null)
    }

    /**
     * The list is changed in place because it is the same instance passed to the constructor; the
     * full notify redraws every row.
     */
    fun setDataSet(terminationHistoryDetail: List<TerminationHistoryDetail>) {
        dataList.clear()
        dataList.addAll(terminationHistoryDetail)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //Declaring Variable
        val startDate: AppCompatTextView = itemView.findViewById(R.id.startDate)
        val root_card_view: CardView = itemView.findViewById(R.id.root_card_view)
        val llt_top: LinearLayout = itemView.findViewById(R.id.llt_top)

        val actv_data_startDate: AppCompatTextView = itemView.findViewById(R.id.actv_data_startDate)
        val endDate: AppCompatTextView = itemView.findViewById(R.id.endDate)
        val actv_data_endDate: AppCompatTextView = itemView.findViewById(R.id.actv_data_endDate)
        val actv_reason: AppCompatTextView = itemView.findViewById(R.id.actvReason)
        val actvReasonData: AppCompatTextView = itemView.findViewById(R.id.actvReasonData)
        val actvStatus: AppCompatTextView = itemView.findViewById(R.id.actvStatus)
        val actvStatusData: AppCompatTextView = itemView.findViewById(R.id.actvStatusData)
        val dateTimeUtility = DateTimeUtility()
        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swibeLayout)
        var ivDeleteHistory: AppCompatImageView = itemView.findViewById(R.id.ivDeleteHistory)


        /**
         * The labels do not depend on the entry, so they are set once per holder instead of on
         * every bind.
         */
        init {
            //Setting the static labels
            startDate.text       = mContext.getString(R.string.termination_date)
            endDate.text         = mContext.getString(R.string.notification_date)
            actv_reason.text     = mContext.getString(R.string.reason)
            actvStatus.text      = mContext.getString(R.string.status)
        }

        fun bindView(data: TerminationHistoryDetail) {

            // A null date is blank.
            actv_data_endDate.text = dateTimeUtility.toLocalDateString(data.nOTIFIEDTERMINATIONDATE.orEmpty())
            // The actual termination date sits under the termination_date label and the notified
            // date under notification_date, matching the labels set in init.
            actv_data_startDate.text = dateTimeUtility.toLocalDateString(data.aCTUAL_TERMINATION_DATE.orEmpty())

            actvReasonData.text = data.lEAVINGREASON

            actvStatusData.text = data.sTATUS

            // Any status other than exactly "Approved", including null, enables swiping to reveal
            // the delete icon, whose tap is sent to the listener's onDelete.
            if (data.sTATUS != "Approved"){
                swipeLayout.setSwipeEnabled(true)
                ivDeleteHistory.setOnClickListener{
                    listener.onDelete(data)
                }
            } else
                swipeLayout.setSwipeEnabled(false)
        }

    }

    /**
     * Implemented by the hosting fragment, which receives row taps and delete requests through
     * these two methods.
     */
    public interface CallBackHistoryAdapter {
        fun onClickItem(datum: TerminationHistoryDetail, pos: Int)
        fun onDelete(data: TerminationHistoryDetail)
    }
}
