package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.NHistory

class NotificationHistoryAdapter(context: Context,
                                 historyList: List<NHistory>,
                                 private val listener: OnItemClickListener)
    : RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder>(), Filterable {

    var context: Context? = context
    /**
     * requestList keeps the unfiltered rows so an empty query can restore them.
     */
    private var requestList: List<*> = historyList
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Until a filter runs, the shown rows are the full list.
     */
    private var filteredLists: List<*> = historyList

    /**Inflate layout row item
     * @return ViewHolder - layout object
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_notifi_applied, parent, false)
        return ViewHolder(view)
    }


    /**Fetching data at given index and updating it to UI
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index filteredLists, matching getItemCount.
        val history: NHistory = filteredLists[position] as NHistory
        holder.itemView.setOnClickListener { listener.onItemClick(history) }
        // An empty user, subject or request name leaves its view blank.
        holder.tvUserName.text = history.fromuser.orEmpty()
        holder.tvSubject.text = history.subject.orEmpty()
        holder.tvRequestType.text = history.requestname.orEmpty()
    }

    /**Number of rows that need to be shown
     * @return row count
     */
    override fun getItemCount(): Int {
        return filteredLists.size
    }

    /**Row view holder to hold view elements for each cell
     * @param itemView - row xml reference
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvUserName = itemView.findViewById<TextView>(R.id.tv_name)
        var tvRequestType = itemView.findViewById<TextView>(R.id.tv_time_req_type)
        var tvSubject = itemView.findViewById<TextView>(R.id.tv_subject)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // The rows are built here, off the main thread, and shown only in publishResults.
                val filtered: List<*>
                // An empty query shows every row.
                if (charString.isEmpty()) {
                    filtered = requestList
                } else {
                    // Matching is an exact, case-sensitive comparison with requestname. The query
                    // "Leave" keeps "Leave" but not "leave" or "Leave Request".
                    val listFiltered: MutableList<Any?> = arrayListOf()
                    for (item in requestList) {
                        val history = item as NHistory
                        // A row whose requestname is null matches no non-empty query.
                        if (history.requestname == charString) {
                            listFiltered.add(item)
                        }
                    }
                    filtered = listFiltered
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // With null values the current rows stay as they are. Otherwise every row is
                // redrawn.
                if (filterResults.values != null) {
                    filteredLists = filterResults.values as List<*>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
