/*
 * Feeds a RecyclerView with letter-request history entries, inflating one swipeable row per entry
 * and filling it in bindView. All row holders share the adapter's single preSwipes reference, so
 * the swipe listener each holder registers can close whichever row was released open before it.
 * Row taps and delete taps go back through the LetterRequestListAdapterCallbak listener.
 * setDataSet replaces the contents and redraws every row.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestHistory

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.daimajia.swipe.SwipeLayout
import com.quatezo.PIH.R
import com.quatezo.PIH.model.letterRequest.History.LetterHistoryDetail
import com.quatezo.PIH.utils.DateTimeUtility

class LetterRequestHistoryListAdapter(ctx: Context, data: List<LetterHistoryDetail>, listener: LetterRequestListAdapterCallbak) : RecyclerView.Adapter<LetterRequestHistoryListAdapter.RecycleViewHolder>() {

    var ctx: Context
    private var inflater: LayoutInflater
    private var dataList: MutableList<LetterHistoryDetail>
    /**
     * Holds the row most recently released after a swipe. All holders share it and each release
     * replaces it, so only one row at a time is tracked as open.
     */
    var preSwipes: SwipeLayout? = null
    val listener: LetterRequestListAdapterCallbak

    init {
        this.ctx = ctx
        inflater = LayoutInflater.from(ctx)
        // The cast keeps the caller's own list object instead of copying it, so the clear and
        // addAll in setDataSet act on that same list.
        dataList = data as MutableList<LetterHistoryDetail>
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val view = inflater.inflate(R.layout.letter_request_history_listrv, parent, false)
        return RecycleViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        holder.bindView(dataList.get(position))
    }


    /**
     * Declared inner so its listeners can read ctx, listener and preSwipes from the adapter.
     */
    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var actvLetterType: AppCompatTextView = itemView.findViewById(R.id.actvLetterType)
        var actvLetterTypeData: AppCompatTextView = itemView.findViewById(R.id.actvLetterTypeData)
        var actvReqDate: AppCompatTextView = itemView.findViewById(R.id.actvReqDate)
        var actvStatusData: AppCompatTextView = itemView.findViewById(R.id.actvStatusData)
        var actvExtra: AppCompatTextView = itemView.findViewById(R.id.actvExtra)
        var actvExtraData: AppCompatTextView = itemView.findViewById(R.id.actvExtraData)
        var llExtra: LinearLayout = itemView.findViewById(R.id.llExtra)
        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swibeLayout)
        /**
         * Turns true after the first bind. bindView runs again each time the holder is reused, and
         * this flag stops a second swipe listener from being added.
         */
        var swipeWatched = false
        var llt_top: LinearLayout = itemView.findViewById(R.id.llt_top)
        var ivDeleteHistory: AppCompatImageView = itemView.findViewById(R.id.ivDeleteHistory)
        val dateTimeUtility = DateTimeUtility()

        fun bindView(letterHistoryDetail: LetterHistoryDetail) {
            actvStatusData.text = letterHistoryDetail.sTATUS
            actvLetterTypeData.text = letterHistoryDetail.getLetterType()
            // Five letter types show an extra labelled value. An Embassy Letter shows the country
            // from segment5Meaning, and a Salary Transfer Letter shows the new bank from
            // segment4Meaning. Credit Card, Car Loan and Credit Facility Letter show the bank from
            // segment2Meaning. Any other type hides the extra row, so a reused view never shows a
            // stale value.
            if (letterHistoryDetail.getLetterType() == "Credit Card" || letterHistoryDetail.getLetterType() == "Car Loan" || letterHistoryDetail.getLetterType() == "Credit Facility Letter" || letterHistoryDetail.getLetterType() == "Salary Transfer Letter" || letterHistoryDetail.getLetterType() == "Embassy Letter") {
                llExtra.visibility = View.VISIBLE
                if (letterHistoryDetail.getLetterType() == "Embassy Letter") {
                    actvExtra.text = ctx.getString(R.string.country_name)
                    actvExtraData.text = letterHistoryDetail.segment5Meaning
                } else if (letterHistoryDetail.getLetterType() == "Salary Transfer Letter") {
                    actvExtra.text = ctx.getString(R.string.new_bank_name)
                    actvExtraData.text = letterHistoryDetail.segment4Meaning
                } else {
                    actvExtra.text = ctx.getString(R.string.bank_name)
                    actvExtraData.text = letterHistoryDetail.segment2Meaning
                }
            } else {
                llExtra.visibility = View.GONE
            }
            // SEGMENT1 holds the request date; when it is null the date is blank.
            if (letterHistoryDetail.sEGMENT1 != null)
                actvReqDate.text = dateTimeUtility.toLocalDateStringWithoutTimeZone(letterHistoryDetail.sEGMENT1)
            else actvReqDate.text = ""
            // A tap on the surface of an open row closes that row.
            swipeLayout.setClickToClose(true)
            // only drafts saved for later can be reopened
            if (letterHistoryDetail.sTATUS?.toLowerCase().equals("Saved For Later".toLowerCase())) {
                llt_top.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener.onClickItem(letterHistoryDetail)
                    }
                })
            } else llt_top.setOnClickListener(null)
            // Approved requests cannot be swiped, which keeps their delete icon out of reach. Any
            // other status, null included, turns swipe back on and rebinds delete to this row's
            // entry.
            if (letterHistoryDetail.sTATUS?.toLowerCase().equals("Approved".toLowerCase()))
                swipeLayout.setSwipeEnabled(false)
            else {
                swipeLayout.setSwipeEnabled(true)
                ivDeleteHistory.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener.onDelete(letterHistoryDetail)
                        // After the delete callback, the last released row is animated closed;
                        // normally that is the row holding this icon.
                        if (preSwipes != null) {
                            preSwipes?.close(true)
                        }
                    }
                })
            }
            // A reused row keeps the listener it was given when first bound.
            if (!swipeWatched) swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onOpen(layout: SwipeLayout) {
                }

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                }

                override fun onStartOpen(layout: SwipeLayout) {
                }

                override fun onStartClose(layout: SwipeLayout) {
                }

                // keep only one row swiped open at a time
                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                    // The first release only records the row; later releases close the previous
                    // row, if it is another one, before recording the new one.
                    if (preSwipes == null)
                        preSwipes = layout
                    else {
                        if (preSwipes != layout) preSwipes?.close(true)
                        preSwipes = layout
                    }
                }

                override fun onClose(layout: SwipeLayout) {
                }
            })
            swipeWatched = true
        }

    }

    /**
     * Expects a non-null list. notifyDataSetChanged then makes every visible row rebind from the
     * new contents.
     */
    fun setDataSet(letterHistoryDetail: List<LetterHistoryDetail>?) {
        dataList.clear()
        dataList.addAll(letterHistoryDetail!!)
        notifyDataSetChanged()
    }


    /**
     * onClickItem fires only for rows whose status is saved for later. onDelete fires from the
     * delete icon of a row that is not approved.
     */
    interface LetterRequestListAdapterCallbak {
        fun onClickItem(letterHistoryDetail: LetterHistoryDetail)
        fun onDelete(letterHistoryDetail: LetterHistoryDetail)
    }

}
