/*
 * Fills a grid of menu tiles from a list of GridModel items, each showing an image and a name. The
 * constructor keeps the context, list and listener, then asks AppController's component to inject
 * the session manager and the popup dialog. getView inflates a row only when no recycled view is
 * offered and keeps its child views in a ViewHolder stored in the view's tag. Every tile click
 * goes through showRespectiveSreen, which either shows the popup or passes the tile name to the
 * listener, and the "NOTIFICATIONS" tile also shows a count badge read from the session manager.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.EditProfileDialog
import com.quatezo.PIH.model.GridModel
import javax.inject.Inject

class GridViewAdapter(applicationContext: Context, logos: ArrayList<GridModel>, griditemListener: GriditemSelectionListener) : BaseAdapter() {
    private var context: Context? = null
    private var imagesList: ArrayList<GridModel>? = null
    private lateinit var listener: GriditemSelectionListener

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var editCustomDailog: EditProfileDialog

    /**
     * Callback given the name of a tapped tile whose name is not in showRespectiveSreen's popup
     * list.
     */
    interface GriditemSelectionListener {
        fun onGriditemChoosed(name: String)
    }

    /**
     * The grid shows one tile per list entry; the list is set in init, so it is non-null here.
     */
    override fun getCount(): Int = imagesList!!.size

    override fun getItem(i: Int): Any? = null

    override fun getItemId(i: Int): Long = 0

    init {
        this.context = applicationContext
        this.imagesList = logos
        // Injection runs in init so sessionManager and editCustomDailog are set before getView or
        // any click can reach them.
        AppController.appComponent.inject(this)
        listener = griditemListener
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val viewHolder: ViewHolder

        var view: View? = view
        // A null view means nothing can be recycled, so a row is inflated and its child views are
        // looked up once.
        if (view == null) {

            viewHolder = ViewHolder()
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.ess_gridview_row, viewGroup, false)

            viewHolder.imageView = view!!.findViewById(R.id.imageView3_logo)
            viewHolder.textView = view.findViewById(R.id.textView4_title)
            viewHolder.notificationView = view.findViewById(R.id.notification_count)
            viewHolder.rootLayout = view.findViewById(R.id.grid_layout)
            // Later calls with a recycled view read the holder from the tag instead of searching
            // the view tree again.
            view.tag = viewHolder

        } else {
            viewHolder = view.tag as ViewHolder
        }
        val model = imagesList!![i]
        // Sets the image view's id to the tile's position in the list.
        viewHolder.imageView?.id = i
        viewHolder.imageView?.setImageResource(model.image)
        viewHolder.textView?.text = model.name
        // The listener is set on every bind, so a recycled row's click uses the name of the model
        // it now shows.
        viewHolder.rootLayout?.setOnClickListener({
            showRespectiveSreen(model.name)
        })
        if (model.name.equals("NOTIFICATIONS")) {
            if (sessionManager.notificationCount.isNotEmpty()) {
                // The count is stored as a string; the badge shows only when it parses to a number
                // above zero, and is hidden otherwise.
                if (sessionManager.notificationCount.toInt() > 0) {
                    viewHolder.notificationView!!.text = sessionManager.notificationCount
                    viewHolder.notificationView!!.visibility = View.VISIBLE
                    // Counts of three or more characters, such as "125", get the rectangular
                    // badge; shorter ones, such as "12", get the circular one.
                    viewHolder.notificationView?.setBackgroundResource(if(sessionManager.notificationCount.length>2)R.drawable.rect_badge_background else R.drawable.circle_badge_background)
                } else viewHolder.notificationView!!.visibility = View.GONE
            } else viewHolder.notificationView!!.visibility = View.GONE
        }
        // Tiles named "Coming Soon" or matching either on-behalf string get dull, smaller text;
        // the rest get white text.
        if (model.name.equals("Coming Soon") || model.name == context!!.getString(R.string.attendance_on_behalf) || model.name == context!!.getString(R.string.transfer_on_behalf)) {
            viewHolder.textView?.setTextColor(ContextCompat.getColor(context!!, R.color.dull))
            viewHolder.textView?.textSize = 10f

        } else {
            viewHolder.textView?.setTextColor(ContextCompat.getColor(context!!, R.color.white))

        }

        return view
    }

    /**
     * The popup covers "Coming Soon", the attendance string and both on-behalf strings; any other
     * name goes to the listener.
     */
    private fun showRespectiveSreen(gridname: String) {
        if (gridname.equals("Coming Soon") || gridname.equals(context!!.getString(R.string.attendence)) || gridname.equals(context!!.getString(R.string.attendance_on_behalf)) || gridname.equals(context!!.getString(R.string.transfer_on_behalf))) {
            // Requires the context given to the constructor to be a FragmentActivity, since the
            // dialog needs its fragment manager.
            val fmanager = (context as FragmentActivity).supportFragmentManager
            val commingsoon = context!!.getString(R.string.commingsoon_popup)
            editCustomDailog.showDialog(fmanager, commingsoon)
        } else {
            listener.onGriditemChoosed(gridname)
        }
    }

    class ViewHolder {
        var imageView: ImageView? = null
        var textView: AppCompatTextView? = null
        var notificationView: AppCompatTextView? = null
        var id: Int? = null
        var rootLayout: ConstraintLayout? = null
    }
}
