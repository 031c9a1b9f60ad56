/*
 * Lists exit permit history entries in swipeable rows, where a right swipe reveals a delete
 * button. Binding fills four date views and a status. Dates go through the injected
 * DateTimeUtility unless isFilter is set, and right swipe is enabled only for entries that are not
 * yet approved. The adapter itself handles every delete button click: it reads the row's holder
 * from the button tag, then either asks the ExitHistorylistener to delete that entry or asks it to
 * show an alert. The preswipes field is shared by all rows, so releasing one row can close the row
 * released before it.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.daimajia.swipe.SwipeLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.model.exitpermit.ExitHistory
import com.quatezo.PIH.utils.DateTimeUtility

import javax.inject.Inject

class ExitHistoryAdapter(
    context: Context,
    exitSummary: List<ExitHistory>,
    listener: ExitHistorylistener) : RecyclerView.Adapter<ExitHistoryAdapter.ViewHolder>(),
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag is the holder stored during binding, which is how one shared click listener
        // finds the clicked row.
        val holder = v?.tag as ViewHolder
        val pos = holder.adapterPosition
        // A row being removed has no position.
        if (pos == RecyclerView.NO_POSITION) return

        // Only entries that are not yet approved may be deleted; everything else shows the alert
        if (pos < exitSummaryList.size &&
            !TextUtils.isEmpty(exitSummaryList[pos].status) && !(exitSummaryList[pos].status?.trim().equals("Approval Complete", ignoreCase = true) || exitSummaryList[pos].status?.trim().equals("Approved", ignoreCase = true))) {
            // Example: a status of " Pending " trims to neither approved value, so deletion goes
            // ahead with that row's trxid; " Approved " matches once trimmed and falls through to
            // the alert.
            exitHistorylistener.deleteHistory(pos, exitSummaryList[pos].trxid)
            return
        }
        // Reached for an empty or null status, an approved entry, or a position past the end of
        // the list.
        exitHistorylistener.showExitAlert()
    }

    var context: Context? = null
    private var isFilter: Boolean = false
    private val inflater: LayoutInflater
    private var exitSummaryList: List<ExitHistory>
    private var exitHistorylistener: ExitHistorylistener
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    /**
     * The row released most recently, whichever row it is; a release on a different row closes it.
     */
    private var preswipes: SwipeLayout? = null

    interface ExitHistorylistener {
        fun getBackLeaveItem(position: Int, trxid: Int?)
        fun deleteHistory(position: Int, trxid: Int?)
        fun showExitAlert()
    }

    init {
        // Injection runs before anything else, so dateTimeUtility is set before any row is bound.
        AppController.appComponent.inject(this)
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.exitSummaryList = exitSummary
        this.exitHistorylistener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = inflater.inflate(R.layout.exit_permit_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return exitSummaryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyItem = exitSummaryList[position]
        // A null or empty date leaves its view blank.
        holder.tvStartDate.text = ""
        holder.tvEndDate.text = ""
        holder.tvRequestedDate.text = ""
        holder.tvDepartureDate.text = ""
        if (!historyItem.startdate.isNullOrEmpty()) {
            // With isFilter set, the stored string is shown as it is; otherwise it is converted to
            // a local date string.
            holder.tvStartDate.text =
                if (isFilter) historyItem.startdate else dateTimeUtility.toLocalDateString(
                    historyItem.startdate!!
                )
        }
        if (!historyItem.enddate.isNullOrEmpty()) {
            holder.tvEndDate.text =
                if (isFilter) historyItem.enddate else dateTimeUtility.toLocalDateString(
                    historyItem.enddate!!
                )
        }

        if (historyItem.requesteddate != null) {
            if (!historyItem.requesteddate.isNullOrEmpty())
                // Requested and departure dates use toLocalDateStringRequest, not the
                // toLocalDateString used for the start and end dates.
                holder.tvRequestedDate.text = if (isFilter) historyItem.requesteddate else
                    dateTimeUtility.toLocalDateStringRequest(historyItem.requesteddate!!)
        }

        if (historyItem.depaturedate != null) {
            if (!historyItem.depaturedate.isNullOrEmpty()) {
                holder.tvDepartureDate.text =
                    if (isFilter) historyItem.depaturedate else dateTimeUtility.toLocalDateStringRequest(
                        historyItem.depaturedate!!
                    )
            }
        }

        if (!TextUtils.isEmpty(historyItem.status)) {
            holder.tvStatus.text = historyItem.status
            // This check compares the status untrimmed, while onClick trims it before comparing.
            if (historyItem.status.equals("Approval Complete", ignoreCase = true) ||
                historyItem.status.equals("Approved", ignoreCase = true)
            ) {
                holder.swipeLayout.isRightSwipeEnabled = false
            } else {
                holder.swipeLayout.isRightSwipeEnabled = true
            }
        }
        // Tapping an open row closes it.
        holder.swipeLayout.isClickToClose = true
        // A reused row keeps the listener it was given when first bound.
        if (!holder.swipeWatched) holder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

            override fun onStartOpen(layout: SwipeLayout) {

            }

            override fun onStartClose(layout: SwipeLayout) {

            }

            override fun onOpen(layout: SwipeLayout) {
            }

            override fun onClose(layout: SwipeLayout) {

            }

            // Keep only one row open at a time
            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                // The comparison is by reference, so releasing the same row again leaves it open.
                if (preswipes != null && preswipes != layout)
                    preswipes?.close(true)
                preswipes = layout
            }
        })
        holder.swipeWatched = true
        // The tag and click listener are set on every bind, so a recycled holder always sends the
        // click to itself and to its current adapterPosition.
        holder.ivDeleteBtn.tag = holder
        holder.ivDeleteBtn.setOnClickListener(this)
    }
    /**
     * Finds every view once per holder; swipeWatched records that the swipe listener is already
     * attached.
     */
    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var swipeLayout: SwipeLayout
        var swipeWatched = false
        var rootLayout: CardView
        var ivDeleteBtn: ImageView
        var tvDepartureDate: AppCompatTextView
        var tvStartDate: AppCompatTextView
        var tvEndDate: AppCompatTextView
        var tvRequestedDate: AppCompatTextView
        var tvStatus: AppCompatTextView

        init {
            swipeLayout = itemView.findViewById(R.id.swipeLayout)
            rootLayout = itemView.findViewById(R.id.root_card_view)
            ivDeleteBtn = itemView.findViewById(R.id.ivDeleteHistory)
            tvDepartureDate = itemView.findViewById(R.id.tvDepartureValue)
            tvStartDate = itemView.findViewById(R.id.tv_startDate)
            tvEndDate = itemView.findViewById(R.id.tv_endDate)
            tvRequestedDate = itemView.findViewById(R.id.tv_leaveType)
            tvStatus = itemView.findViewById(R.id.tvStatus)
        }
    }
}
