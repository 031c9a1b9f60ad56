/*
 * Backs a chooser popup list that is reused for countries, titles and marital statuses. The
 * popupName given at construction selects which Item field each row shows. The same name is handed
 * back with the clicked position through CountryListListener, so a single listener can tell which
 * popup the choice came from.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.model.country.Item

class CountryListAdapter(context: Context, countries: List<Item>?, countryListener: CountryListListener, popupName : String) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    var context: Context? = context
    private var listener: CountryListListener
    private val countriesList: List<Item>
    private var dialogPopupName :String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.menu_item, parent, false)

        val viewHolder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The position is read at click time, so it matches the item the recycled row
                // currently shows.
                listener.onItemChoosed(viewHolder.adapterPosition, dialogPopupName)
            }
        })
        return viewHolder
    }

    override fun getItemCount(): Int {
        Log.e("marSize",""+countriesList.size)
        return countriesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: Item=countriesList[position]
        // popupName must match exactly. "CHOOSE COUNTRY" shows item.country, while "CHOOSE TITLE"
        // and "CHOOSE MARITAL STATUS" show item.meaning. Any other name, or a null or empty field,
        // leaves the row text as it was.
        when(dialogPopupName){
            "CHOOSE COUNTRY" -> {
                if (!item.country.isNullOrEmpty()){
                    holder.countryText.text = item.country
                }
            }
            "CHOOSE TITLE","CHOOSE MARITAL STATUS" -> {
                if (!item.meaning.isNullOrEmpty()){
                    holder.countryText.text = item.meaning
                }
            }
        }
    }


    /**
     * The owner of the popup implements this; popupName is the unchanged string that was passed to
     * this adapter.
     */
    interface CountryListListener {
        fun onItemChoosed(adapterPosition: Int,popupName:String)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryText: AppCompatTextView

        init {
            countryText = itemView.findViewById(R.id.list_item_txt)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        // countries must be non-null, because the !! throws during construction on null.
        countriesList = countries!!
        listener = countryListener
        dialogPopupName=popupName
    }
}
