/*
 * Shows delegate persons in a RecyclerView, lets the user narrow them by name and reports a tapped
 * name to a listener. Two lists are kept: the full list from the constructor and a filtered list
 * that every count and bind reads. The filter always searches the full list and only replaces the
 * filtered one, so clearing the query brings every row back.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.model.leave.DelegatePerson
import com.quatezo.PIH.utils.DateTimeUtility

import javax.inject.Inject

class DelegatePersonAdapter(
    context: Context,
    delegatePersons: List<DelegatePerson>,
    listener: DelegatePersonListener
) : RecyclerView.Adapter<DelegatePersonAdapter.ViewHolder>(), Filterable {
    @Inject
    lateinit var dateTimeUtility: DateTimeUtility
    var context: Context? = context

    init {
        AppController.appComponent.inject(this)
    }

    var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This list is never reassigned here, so it stays the source that every search starts from.
     */
    var delegatePersonsList: List<DelegatePerson> = delegatePersons
    /**
     * Starts as the same list as the full one, so every person shows until a filter result
     * replaces it.
     */
    var delegatePersonsListFiltered: List<DelegatePerson> =
        delegatePersons
    private var delegatePersonListener: DelegatePersonListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_delegate, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return delegatePersonsListFiltered.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the filtered list, matching getItemCount, so after a search row 0
        // is the first match, not the first person.
        val delegatePerson = delegatePersonsListFiltered[position]
        if (!(delegatePerson.personname == null || delegatePerson.personname!!.isEmpty())) {
            holder.tvPersonName.text = delegatePerson.personname
        } else {
            holder.tvPersonName.text = ""
        }
        // The listener is attached again on each bind so a recycled row reports the person it now
        // shows, not the one it was first bound to.
        holder.tvPersonName.setOnClickListener { delegatePersonListener.onPersonChoosed(delegatePerson) }
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                // The query and each name are both lowercased and trimmed, so a search for " ANN"
                // matches the name "Joanna".
                val charString = charSequence.toString().toLowerCase().trim()
                // The rows are built here, off the main thread, and shown only in publishResults.
                val filtered: List<DelegatePerson>
                // A blank query returns the full list itself, which shows every person again.
                if (charString.isEmpty()) {
                    filtered = delegatePersonsList
                } else {
                    val filteredList = ArrayList<DelegatePerson>()
                    for (row in delegatePersonsList) {
                        // A person with no name matches no query.
                        if (row.personname.orEmpty().toLowerCase().trim().contains(charString)) {
                            filteredList.add(row)
                        }
                    }
                    filtered = filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Runs on the main thread; the list is swapped first and then notifyDataSetChanged
                // redraws every row from the new matches.
                delegatePersonsListFiltered = filterResults.values as List<DelegatePerson>
                notifyDataSetChanged()
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPersonName: AppCompatTextView

        init {
            tvPersonName = itemView.findViewById(R.id.tvDelegateName)
        }
    }


    /**
     * Receives the person whose name row was tapped.
     */
    interface DelegatePersonListener {
        fun onPersonChoosed(person: DelegatePerson)
    }
}
