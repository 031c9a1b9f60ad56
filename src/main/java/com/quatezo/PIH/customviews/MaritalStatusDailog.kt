package com.quatezo.PIH.customviews

import android.view.View
import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.CountryListAdapter
import com.quatezo.PIH.model.country.Item
import kotlinx.android.synthetic.main.marital_status_dailog.view.*

/** The choices of one profile list (title, marital status or country); a tap closes it and hands the row back under the popup name. */
class MaritalStatusDailog : EditBaseDailog(), CountryListAdapter.CountryListListener {
    var items: List<Item> = emptyList()
    var popupName = ""
    var listener: CountryListAdapter.CountryListListener? = null

    init {
        layoutId = R.layout.marital_status_dailog
    }

    override fun initViews(v: View) {
        super.initViews(v)
        v.tvPopupTitle.text = popupName
        v.rvChoices.layoutManager = CustomLayoutManager(context)
        v.rvChoices.adapter = CountryListAdapter(context!!, items, this, popupName)
    }

    override fun onItemChoosed(adapterPosition: Int, popupName: String) {
        dismiss()
        listener?.onItemChoosed(adapterPosition, popupName)
    }
}
