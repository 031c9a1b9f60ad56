/*
 * Binds a list of notification requests to item_action_requests rows, showing the sender, subject
 * and request name for each. The list is untyped. The fragment string chosen at construction
 * decides whether each element is cast to ActionWorklist (Constant.APPLY) or to NHistory
 * (Constant.HISTORY), so the caller must pass elements of the matching type. A tap on a row is
 * passed to the OnItemClickListener as that row's adapter position.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.NHistory
import com.quatezo.PIH.model.notificationmodel.notiApply.ActionWorklist

class ActionRequestsAdapter(context: Context,  notifiRequests: List<*>, listener: OnItemClickListener, fragment: String) :
    RecyclerView.Adapter<ActionRequestsAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    var context: Context? = context
    private var listener: OnItemClickListener
    /**
     * Held as List<*>, and elements are cast one row at a time in onBindViewHolder, so an element
     * whose type does not match fragment throws ClassCastException only when its row binds.
     */
    private val requestList: List<*>
    private val fragment:String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_action_requests, parent, false)
        val viewHolder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // adapterPosition is read when the click happens, not captured when the holder is
                // created, so the index follows whichever item the recycled holder shows at that
                // moment.
                listener.onItemClick(viewHolder.adapterPosition)
            }
        })
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any fragment value other than APPLY or HISTORY binds nothing, and the row keeps whatever
        // text it already had.
        if (fragment==Constant.APPLY){
            val model:ActionWorklist=requestList[position] as ActionWorklist
            // Each field is written only when it is non-null and non-empty; otherwise the TextView
            // keeps the text it held before, possibly from an earlier item.
            if (!model.fromuser.isNullOrEmpty()){
                holder.tvUserName.text = model.fromuser.toString()
            }
            if (!model.subject.isNullOrEmpty()){
                holder.tvSubject.text = model.subject.toString()
            }
            if (!model.requestname.isNullOrEmpty()){
                holder.tvRequestType.text = model.requestname.toString()
            }
        } else if (fragment==Constant.HISTORY) {
            val model:NHistory=requestList[position] as NHistory
            if (!model.fromuser.isNullOrEmpty()){
                holder.tvUserName.text = model.fromuser.toString()
            }
            if (!model.subject.isNullOrEmpty()){
                holder.tvSubject.text = model.subject.toString()
            }
            if (!model.requestname.isNullOrEmpty()){
                holder.tvRequestType.text = model.requestname.toString()
            }
        }
    }

    override fun getItemCount(): Int {
        return requestList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvUserName: TextView
        var tvRequestType: TextView
        var tvSubject: TextView

        init {
            tvUserName = itemView.findViewById(R.id.tvUserName)
            tvRequestType = itemView.findViewById(R.id.tvRequestType)
            tvSubject = itemView.findViewById(R.id.tvSubject)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        this.listener = listener
        requestList = notifiRequests
        this.fragment=fragment
    }
}
