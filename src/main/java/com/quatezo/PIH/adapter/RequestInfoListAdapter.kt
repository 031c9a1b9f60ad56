package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.quatezo.PIH.R
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.RequestInfoItem

import java.util.ArrayList

/**
 * Adapter Class for handling the List of Request Info items
 */
class RequestInfoListAdapter(context: Context, requestInfoList: ArrayList<RequestInfoItem>,
                             private val notifyId: Int, private val listener: OnItemClickListener)
    : RecyclerView.Adapter<RequestInfoListAdapter.ViewHolder>(), View.OnClickListener{

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val requestList = requestInfoList
    var context: Context? = context

    /**
     * ViewHolder for the Class
     */
    inner class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        var tvQuestionerName: AppCompatTextView
        var tvReplierName: AppCompatTextView
        var btnReply: AppCompatTextView
        var tvRequestComment: AppCompatTextView
        var tvQuestionLabel: AppCompatTextView
        var lltQuestion: LinearLayout
        var lltAnswer: LinearLayout
        var viewLightLine: View
        var viewThickLine: View

        init {
            tvQuestionerName = itemView.findViewById(R.id.tv_questioner_name)
            tvReplierName = itemView.findViewById(R.id.tv_replier_name)
            btnReply = itemView.findViewById(R.id.btn_reply)
            tvRequestComment = itemView.findViewById(R.id.tv_request_comment)
            tvQuestionLabel = itemView.findViewById(R.id.tv_question_label)
            lltQuestion = itemView.findViewById(R.id.llt_question)
            lltAnswer = itemView.findViewById(R.id.llt_answer)
            viewLightLine = itemView.findViewById(R.id.view_light_line)
            viewThickLine = itemView.findViewById(R.id.view_thick_line)
        }
    }

    /**
     * Builds the ViewHolder object
     * @param parent the ViewGroup that we want to inflate our item to
     * @param position the type of the item that we are inflating for
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still applies its layout params.
        val view = inflater.inflate(R.layout.request_info_list_row, parent, false)
        return ViewHolder(view)

    }

    /**
     * Attaches the data to be displayed to the ViewHolder objects that we are returning
     * @param holder the Holder object that we are want to bind our data to
     * @param position the position of the item that we need to bind to each index
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // extract the item at the given position
        val item = requestList[position]
        //Hide the reply button by default
        holder.btnReply.visibility = View.GONE
        //Bind the request to the textView on the page
        if(requestList[position].userComment !== null && !TextUtils.isEmpty(requestList[position].userComment)){
            holder.tvRequestComment.text = requestList[position].userComment
        } else {
            holder.tvRequestComment.text = ""
        }

        //Checks for the action of the item and handles each view according to the data
        when(item.action){

            "QUESTION" -> {
                // QUESTION shows the question block with the light divider, ANSWER shows the
                // answer block with the thick divider, and RESPOND shows the question block with
                // no divider.
                holder.lltQuestion.visibility = View.VISIBLE
                holder.lltAnswer.visibility = View.GONE
                holder.viewLightLine.visibility = View.VISIBLE
                holder.viewThickLine.visibility = View.GONE
                // The label comes from context, so it stays unset if context has been set to null.
                holder.tvQuestionLabel.text = context?.resources?.getString(R.string.question)

                if (!TextUtils.isEmpty(item.fromUser)){
                    holder.tvQuestionerName.text = item.fromUser
                } else {
                    holder.tvQuestionerName.text = ""
                }
                // The reply button appears only on a QUESTION whose notifyId is nonzero and equals
                // the notifyId this adapter was built with, and only on the last row of the list.
                if (item.notifyId != 0 && item.notifyId == notifyId){
                    if (position == requestList.size - 1) {
                        holder.btnReply.visibility = View.VISIBLE
                        // A single listener, this adapter, serves every row's reply button and
                        // tells rows apart through the tag.
                        holder.btnReply.setOnClickListener(this)
                        // The holder is stored as the button's tag so onClick can recover it and
                        // read its current adapterPosition, which stays correct after items shift.
                        holder.btnReply.tag = holder
                    }
                }
            }

            "ANSWER" ->{
                holder.lltQuestion.visibility = View.GONE
                holder.lltAnswer.visibility = View.VISIBLE
                holder.viewLightLine.visibility = View.GONE
                holder.viewThickLine.visibility = View.VISIBLE
                holder.tvQuestionLabel.text = context?.resources?.getString(R.string.answer)

                if (!TextUtils.isEmpty(item.fromUser)){
                    holder.tvReplierName.text = item.fromUser
                } else {
                    holder.tvReplierName.text = ""
                }
            }

            "RESPOND" -> {
                holder.lltQuestion.visibility = View.VISIBLE
                holder.lltAnswer.visibility = View.GONE
                holder.viewLightLine.visibility = View.GONE
                holder.viewThickLine.visibility = View.GONE
                holder.tvQuestionLabel.text = context?.resources?.getString(R.string.respond)

                if (!TextUtils.isEmpty(item.fromUser)){
                    holder.tvQuestionerName.text = item.fromUser
                } else {
                    holder.tvQuestionerName.text = ""
                }
            }
        }

    }

    /**
     * Represent the number of item in the List that the overall function will use
     * @return the item number in the List that we should render
     */
    override fun getItemCount(): Int {
        return requestList.size
    }

    /**
     * A general click event function that handle all the click event occurring in the
     * ListView of the Overall Class
     */
    override fun onClick(v: View?) {
        // Only reply buttons register this listener, so the tag is always the ViewHolder set
        // during binding.
        val holder = v?.tag as ViewHolder
        val position = holder.adapterPosition

        // A click with no position (-1) or one at or past the end of the list, for example
        // after the list shrank, is dropped instead of indexing out of range.
        if (position >= 0 && position < requestList.size){
            val item = requestList[position]
            listener.onItemClick(item)
        }
    }

}
