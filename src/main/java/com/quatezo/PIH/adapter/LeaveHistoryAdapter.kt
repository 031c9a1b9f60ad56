/*
 * Binds a list of leave summaries to swipeable card rows that show start and end dates, leave type
 * and approval status, and sends taps on the delete icon, the card or its top section back through
 * a LeaveHistorylistener. The constructor runs injection first and then stores the list, the
 * listener and the filter flag. onBindViewHolder fills each row, uses the status to decide whether
 * right swipe is allowed, and attaches one swipe listener per holder. All rows share the preswipes
 * field, so only one row stays open at a time. Each clickable view carries its holder as a tag,
 * which onClick reads to get the current position and the row's trxid.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.daimajia.swipe.SwipeLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.customviews.CustomDialog
import com.quatezo.PIH.model.leave.LeaveSummary
import com.quatezo.PIH.utils.DateTimeUtility

import javax.inject.Inject

class LeaveHistoryAdapter(
        context: Context,
        leavesummary: List<LeaveSummary>,
        listener: LeaveHistorylistener,
        leaveFilter: Boolean
) : RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder>(),View.OnClickListener {
    /**
     * This is set in init, and the !! reads in getItemCount, onBindViewHolder and onClick rely on
     * it never being null after construction.
     */
    private var leaveSummaryList: List<LeaveSummary>? = null
    private lateinit var inflater: LayoutInflater
    private var leaveHistorylistener: LeaveHistorylistener? = null
    /**
     * When true, dates are shown as received; it is set once from leaveFilter.
     */
    private var isFilter: Boolean = false
    var context: Context? = context

    /**
     * Both fields are filled by the inject call at the start of init, before any row can be bound.
     */
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    @Inject
    lateinit var customDialog: CustomDialog

    init {
        AppController.appComponent.inject(this)
        inflater = LayoutInflater.from(context)
        leaveSummaryList = leavesummary
        leaveHistorylistener = listener
        isFilter = leaveFilter
        // Stable ids come from getItemId, which returns the position itself, so row 3 has id 3.
        setHasStableIds(true)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var swipeLayout = itemView.findViewById<SwipeLayout>(R.id.swibeLayout)
        /**
         * This becomes true after the first bind, so the adapter's swipe listener is attached only
         * once per holder.
         */
        var swipeWatched = false
        var rootLayout = itemView.findViewById<CardView>(R.id.root_card_view)
        var topLayout = itemView.findViewById<LinearLayout>(R.id.llt_top)
        var ivDeleteBtn: AppCompatImageView
        var tvStartDate: AppCompatTextView
        var tvEndDate: AppCompatTextView
        var tvLeaveType: AppCompatTextView
        var tvStatus: AppCompatTextView

        init {
            ivDeleteBtn = itemView.findViewById(R.id.ivDeleteHistory)
            tvStartDate = itemView.findViewById(R.id.tv_startDate)
            tvEndDate = itemView.findViewById(R.id.tv_endDate)
            tvLeaveType = itemView.findViewById(R.id.tv_leaveType)
            tvStatus = itemView.findViewById(R.id.tvStatus_leave)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveHistoryAdapter.ViewHolder {
        // The view is inflated against parent to get layout params but is not attached, because
        // RecyclerView attaches it.
        return ViewHolder(inflater.inflate(R.layout.item_leave_history, parent, false))
    }

    override fun getItemCount(): Int {
        return leaveSummaryList!!.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun  getItemViewType(position: Int): Int {
        // Each position is its own view type, so a recycled holder is reused only for the same
        // position index.
        return position
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=leaveSummaryList!!.get(position)
        Log.e("position",position.toString())
        // With the filter on, dates are shown as received. Otherwise they are converted for local
        // display. Null or empty dates leave the field blank.
        if(!item.startdate.isNullOrEmpty()){
            holder.tvStartDate.text = if(isFilter) item.startdate else dateTimeUtility.toLocalDateString( item.startdate!!)
        } else {
            holder.tvStartDate.text = ""
        }
        if(!item.enddate.isNullOrEmpty()){
            holder.tvEndDate.text = if(isFilter) item.enddate else dateTimeUtility.toLocalDateString( item.enddate!!)
        } else {
            holder.tvEndDate.text = ""
        }
        // A null or empty type leaves whatever text the layout or an earlier bind of this position
        // put there; the status field below works the same way.
        if(!item.absencetype.isNullOrEmpty()){
            holder.tvLeaveType.text = item.absencetype
        }
        if(!item.approvalstatus.isNullOrEmpty()){
            Log.e("status",item.approvalstatus)
            holder.tvStatus.text = item.approvalstatus
        }
        // Rows whose status is "Approval Complete" or "Approved" (case-insensitive) cannot be
        // swiped right; the others can. For a null status the Kotlin nullable equals on the next
        // branch returns false.
        if(item.approvalstatus!= null && item.approvalstatus!!.isNotEmpty() && item.approvalstatus!!.equals("Approval Complete", ignoreCase = true)){
            holder.swipeLayout.isRightSwipeEnabled=false
        }
        else if(item.approvalstatus.equals("Approved", ignoreCase = true)) {
            holder.swipeLayout.isRightSwipeEnabled=false
        }
        else {
            holder.swipeLayout.isRightSwipeEnabled=true
        }
        // Tapping the surface of an open row closes it.
        holder.swipeLayout.setClickToClose(true)
        // A reused row keeps the listener it was given when first bound.
        if(!holder.swipeWatched) holder.swipeLayout.addSwipeListener(object :SwipeLayout.SwipeListener{
            override fun onStartOpen(layout: SwipeLayout) {
            }

            override fun onOpen(layout: SwipeLayout) {
            }

            override fun onStartClose(layout: SwipeLayout) {
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
            }

            override fun onClose(layout: SwipeLayout) {
            }

            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                // Keep only one row swiped open at a time
                if(preswipes==null){
                    preswipes=layout
                }else{
                    // Closes the previous row, if it is another one, with animation before the
                    // new one is remembered.
                    if(preswipes!=layout) preswipes!!.close(true)
                    preswipes=layout
                }
            }
        })
        holder.swipeWatched=true
        // The holder is stored as each view's tag so the shared onClick can read its current
        // adapterPosition.
        holder.rootLayout.tag=holder
        holder.ivDeleteBtn.tag=holder
        holder.topLayout.tag=holder
        // The adapter itself handles clicks on all three views, and onClick tells them apart by
        // view id.
        holder.ivDeleteBtn.setOnClickListener(this)
        holder.rootLayout.setOnClickListener(this)
        holder.topLayout.setOnClickListener(this)
    }
    /**
     * Shared by all rows, this holds the SwipeLayout that was last released, whether or not it
     * ended open.
     */
    private var preswipes: SwipeLayout?=null

    interface LeaveHistorylistener {
        /**
         * position is the adapter position at click time, and trxid is passed as stored, so it may
         * be null.
         */
        fun deleteHistory(position: Int,trxid:Int?)

        fun getBackLeaveItem(position: Int,trxid:Int?)

        /**
         * This is called when the delete icon is tapped on a row whose status is null or, after
         * trimming, equals Approval Complete.
         */
        fun showleaveAlert()
    }

    override fun onClick(v: View?) {
        // Every view given this listener has its holder set as tag, so the cast holds for them.
        val holder = v!!.tag as ViewHolder
        val position = holder.adapterPosition
        // A row being removed has no position.
        if(position == RecyclerView.NO_POSITION) return
        if(v.id == R.id.ivDeleteHistory){

            // For example, a status of " approval complete " trims to a match and shows the alert,
            // while "Approved" does not match and reaches deleteHistory.
            if(position <leaveSummaryList!!.size && leaveSummaryList!!.get(position).approvalstatus!=null && !leaveSummaryList!!.get(position).approvalstatus!!.trim().equals("Approval Complete", ignoreCase = true)) {
                leaveHistorylistener!!.deleteHistory(position,  leaveSummaryList!!.get(position).trxid)
            }else{
                leaveHistorylistener!!.showleaveAlert()
            }
        }else if(v.id == R.id.llt_top || v.id == R.id.root_card_view){

                    // Only a row whose trimmed status equals Saved For Later, ignoring case, is
                    // passed to getBackLeaveItem. Taps on any other row do nothing.
                    if(position <leaveSummaryList!!.size && leaveSummaryList!!.get(position).approvalstatus!=null && !leaveSummaryList!!.get(position).approvalstatus!!.isEmpty()
                            && leaveSummaryList!!.get(position).approvalstatus!!.trim().equals("Saved For Later", ignoreCase = true)) {
                        leaveHistorylistener!!.getBackLeaveItem(position,  leaveSummaryList!!.get(position).trxid)
                    }
        }
    }

}
