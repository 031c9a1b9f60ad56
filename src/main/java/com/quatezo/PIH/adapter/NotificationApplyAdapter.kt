/*
 * Binds one RecyclerView row layout to either Worklist or NHistory items, picked by comparing the
 * fragment string with Constant.APPLY or Constant.HISTORY. On construction, dependencies are
 * injected through AppController.appComponent and the injected hashMap is cleared. View type and
 * stable id both equal the position. onBindViewHolder casts the element for the chosen mode and
 * fills four text views. It then tags the row root with its holder so the adapter's single onClick
 * can look up the position again and pass the item to the listener.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.notificationmodel.NHistory
import com.quatezo.PIH.model.notificationmodel.Worklist
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.utils.DateTimeUtility

import java.util.HashMap

import javax.inject.Inject

/**On the basis of [fragment] the list shows
 *either history items or worklist items*/
class NotificationApplyAdapter(context: Context,
                               notifiRequests: List<*>,
                               private val listener: OnItemClickListener,
                               private val fragment: String)
    : RecyclerView.Adapter<NotificationApplyAdapter.ViewHolder>(), View.OnClickListener {
    var context: Context? = context
    /**
     * Elements must be Worklist in APPLY mode and NHistory in HISTORY mode, or the cast in
     * onBindViewHolder throws ClassCastException; a fragment value matching neither constant skips
     * all text binding and only wires the click.
     */
    private var requestList: List<*> = notifiRequests
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    @Inject
    lateinit var hashMap: HashMap<String, Any>

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dateTimeUtility: DateTimeUtility

    /**
     * inject must run before clear, because the lateinit fields are assigned only by inject;
     * reading hashMap first would throw UninitializedPropertyAccessException.
     */
    init {
        AppController.appComponent.inject(this)
        hashMap.clear()
    }

    init {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; since getItemId
        // returns the position, an id follows the slot, not the item.
        setHasStableIds(true)
    }

    /**Every position gets its own view type
     * @return the position as view type
     */
    override fun getItemViewType(position: Int): Int = position


    /**Stable identifier of a single row item
     * @return the position as long
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**Inflate layout row item
     * @return ViewHolder - layout object
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        // The second parameter is really the view type, which here equals the position; every type
        // inflates the same layout, so a holder is reused only for the position it was created
        // for.
        val view = inflater.inflate(R.layout.item_notifi_applied, parent, false)
        return ViewHolder(view)
    }


    /**Fetching data at given index and updating it to UI
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The mode is chosen by string equality on each bind, so one adapter instance always reads
        // the list as a single element type.
        if (fragment == Constant.APPLY) {
            val worklist: Worklist = requestList[position] as Worklist
            // Each field passes a null check and then isNotEmptyString; failing either writes an
            // empty string, so the view never keeps text from an earlier bind.
            if (worklist.fromuser != null) {
                if (commonMethods.isNotEmptyString(worklist.fromuser!!)) {
                    holder.tvUserName.text = worklist.fromuser.toString()
                } else {
                    holder.tvUserName.text = ""
                }
            } else {
                holder.tvUserName.text = ""
            }

            if (worklist.subject != null) {
                if (commonMethods.isNotEmptyString(worklist.subject!!)) {
                    holder.tvSubject.text = worklist.subject.toString()
                } else {
                    holder.tvSubject.text = ""
                }
            } else {
                holder.tvSubject.text = ""
            }

            if (worklist.requestname != null) {
                if (commonMethods.isNotEmptyString(worklist.requestname!!)) {
                    holder.tvRequestType.text = worklist.requestname.toString()
                } else {
                    holder.tvRequestType.text = ""
                }
            } else {
                holder.tvRequestType.text = ""
            }

            // A usable begindate is formatted by getNotificationDateTime and shown; a null or
            // empty one clears the text and sets GONE, so the row collapses instead of leaving a
            // blank gap.
            if (worklist.begindate != null) {
                if (commonMethods.isNotEmptyString(worklist.begindate!!)) {
                    holder.tvTimestamp.text = dateTimeUtility.getNotificationDateTime(worklist.begindate.toString())
                    holder.tvTimestamp.visibility = View.VISIBLE
                } else {
                    holder.tvTimestamp.text = ""
                    holder.tvTimestamp.visibility = View.GONE
                }
            } else {
                holder.tvTimestamp.text = ""
                holder.tvTimestamp.visibility = View.GONE
            }

        } else if (fragment == Constant.HISTORY) {
            // Same four-field rules as the APPLY branch, applied to NHistory.
            val history: NHistory = requestList[position] as NHistory
            if (history.fromuser != null) {
                if (commonMethods.isNotEmptyString(history.fromuser!!)) {
                    holder.tvUserName.text = history.fromuser.toString()
                } else {
                    holder.tvUserName.text = ""
                }
            } else {
                holder.tvUserName.text = ""
            }

            if (history.subject != null) {
                if (commonMethods.isNotEmptyString(history.subject!!)) {
                    holder.tvSubject.text = history.subject.toString()
                } else {
                    holder.tvSubject.text = ""
                }
            } else {
                holder.tvSubject.text = ""
            }

            if (history.requestname != null) {
                if (commonMethods.isNotEmptyString(history.requestname!!)) {
                    holder.tvRequestType.text = history.requestname.toString()
                } else {
                    holder.tvRequestType.text = ""
                }
            } else {
                holder.tvRequestType.text = ""
            }

            if (history.begindate != null) {
                if (commonMethods.isNotEmptyString(history.begindate!!)) {
                    holder.tvTimestamp.text = dateTimeUtility.getNotificationDateTime(history.begindate.toString())
                    holder.tvTimestamp.visibility = View.VISIBLE
                } else {
                    holder.tvTimestamp.text = ""
                    holder.tvTimestamp.visibility = View.GONE
                }
            } else {
                holder.tvTimestamp.text = ""
                holder.tvTimestamp.visibility = View.GONE
            }
        }

        // The tag carries the holder so the one shared click listener, this adapter, can find
        // which row was tapped.
        holder.root.tag = holder
        holder.root.setOnClickListener(this)

    }


    /*ON CLICK*/
    override fun onClick(v: View?) {
        // adapterPosition is read at click time rather than captured during binding; it is -1
        // (NO_POSITION) while an update is pending, and the check below drops such clicks.
        val index: Int = (v!!.tag as ViewHolder).adapterPosition

        when (v.id) {
            // Only clicks on the view with id root_history reach the listener; the root looked up
            // in ViewHolder has that id, so row taps match this branch.
            R.id.root_history -> if (index >= 0) listener.onItemClick(requestList[index])
        }
    }

    /**Number of rows that need to be shown
     * @return row count
     */
    override fun getItemCount(): Int {
        return requestList.size
    }

    /**Row view holder to hold view elements for each cell
     * @param itemView - row xml reference
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These casts need the layout to hold AppCompatTextView views under these ids, otherwise
         * holder creation fails with ClassCastException.
         */
        var tvUserName = itemView.findViewById(R.id.tv_name) as AppCompatTextView
        var tvRequestType = itemView.findViewById(R.id.tv_time_req_type) as AppCompatTextView
        var tvSubject = itemView.findViewById(R.id.tv_subject) as AppCompatTextView
        var tvTimestamp = itemView.findViewById(R.id.tv_times_stamp) as AppCompatTextView
        /**
         * This root is the view that receives the holder tag and the click listener in
         * onBindViewHolder.
         */
        var root = itemView.findViewById<ConstraintLayout>(R.id.root_history)
    }
}
