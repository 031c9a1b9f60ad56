/*
 * Shows a list of time-sheet detail entries, one row each with location, formatted time stamp and
 * punch type. The list is held by reference, not copied, and rows bind straight from it by
 * position. The date formatter is injected when the adapter is built.
 */
package com.quatezo.PIH.views.fragments.TimeSheet

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.model.timesheet.TimeSheetDetail
import com.quatezo.PIH.utils.DateTimeUtility

import java.util.ArrayList

import javax.inject.Inject

class TimeSheetDetailAdapter(
    val mContext: Context,
    val mList: ArrayList<TimeSheetDetail>
) : RecyclerView.Adapter<TimeSheetDetailAdapter.ViewHolder>() {

    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /**
     * Injection runs in the constructor, so dateTimeUtility is set before any row binds.
     */
    init {
        AppController.appComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.time_sheet_detail_attendance_rv,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each branch sets text, blanking empty fields too, because recycled holders would otherwise
     * keep the previous row's text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detail = mList[position]
        // An empty field leaves its view blank.
        if (!TextUtils.isEmpty(detail.location)) {
            holder.tvLocation?.text =detail.location
        } else {
            holder.tvLocation?.text = ""
        }
        if (!TextUtils.isEmpty(detail.tsDate)) {
            holder.tvTimeStamp?.text = dateTimeUtility.getTSDetailDateTime(detail.timeStamp)
        } else {
            holder.tvTimeStamp?.text = ""
        }
        if (!TextUtils.isEmpty(detail.punchType)) {
            holder.tvPunchType?.text =detail.punchType
        } else {
            holder.tvPunchType?.text = ""
        }
    }

    /**
     * Views are looked up once per holder; a missing id leaves the field null, and the ?.
     * assignments then skip it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLocation: AppCompatTextView? = itemView.findViewById(R.id.tvLocation)
        var tvTimeStamp: AppCompatTextView? = itemView.findViewById(R.id.tvTimeStamp)
        var tvPunchType: AppCompatTextView? = itemView.findViewById(R.id.tvPunchType)

    }

}
