package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.quatezo.PIH.R
import com.quatezo.PIH.model.exitpermit.ReviewModel

class ReviewAdapter(context: Context, private val list: List<ReviewModel>)
    : RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var context: Context? = context


    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ReviewAdapter.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_review_row, parent, false)

        return ViewHolder(view)
    }


    /**
     * @usage this function is used for returning the number of review rows
     * @return the size of the list
     */

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.tvName.text = data.name

        // A value that is the text "null" is treated like a real null, and the value view is
        // left blank.
        if (data.value!="null" && data.value !==null){
            holder.tvValue.text = data.value
        } else {
            holder.tvValue.text = ""
        }
        // icon must be non-null, otherwise !! throws a NullPointerException while binding.
        holder.ivIcon.setImageResource(data.icon!!)
    }

    /**
     * @usage this class is used for holding the views of a review row
     */

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName:AppCompatTextView
        var tvValue:AppCompatTextView
        init {
            tvName = itemView.findViewById(R.id.tvTitle_review)
            tvValue =itemView.findViewById(R.id.tvValue_review)
        }
        /**
         * This runs after the init block, because property initializers and init blocks run in
         * declaration order.
         */
        var ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
    }
}
