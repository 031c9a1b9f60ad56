/*
 * Supplies the rows of a menu list, one per title, by inflating the menu_item layout and styling
 * it according to the menu flag given at construction. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag, applies POPUP or DIALOG styling, then sets the title text.
 * POPUP rows also show a per-row icon from menuDrawable, which only the four-argument constructor
 * sets. Errors while styling a row are logged rather than thrown.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant

class MenuAdapter : BaseAdapter {

    private var context: Context?
    private lateinit var menuDrawable: List<Int>
    /**
     * Nullable, but getCount, getItem and getView dereference it with !!, so a null list fails as
     * soon as the list asks for rows.
     */
    private var menuTitle: List<String>?
    private var flag: Constant.MenuFlag?

    constructor(context: Context, menuDrawable: List<Int>, menuTitle: List<String>, flag: Constant.MenuFlag) {
        this.context = context
        this.menuTitle = menuTitle
        this.menuDrawable = menuDrawable
        this.flag = flag
        init()
    }

    /**
     * Leaves menuDrawable unset, so a POPUP adapter built this way cannot read icons; customPopUp
     * catches the resulting exception and the row keeps its text.
     */
    constructor(context: Context, menuTitle: List<String>?, flag: Constant.MenuFlag) {
        this.context = context
        this.menuTitle = menuTitle
        this.flag = flag
        init()
    }

    private fun init() {

    }

    /**
     * The row count follows the titles alone; menuDrawable is not consulted.
     */
    override fun getCount(): Int {
        return menuTitle!!.size
    }

    override fun getItem(position: Int): Any {
        return menuTitle!!.get(position)
    }

    /**
     * The position doubles as the id, so ids are stable only while the title list is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView = convertView

        val holder: ViewHolder

        // Inflation and findViewById run only for a fresh row; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {

            holder = ViewHolder()
            val inflater: LayoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.menu_item, parent, false)

            holder.listItemTxt = convertView.findViewById(R.id.list_item_txt)
            holder.line = convertView.findViewById<View>(R.id.line)
            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }

        try {

            // A null or other flag applies no styling, leaving the layout's defaults.
            when (flag) {
                Constant.MenuFlag.POPUP -> {
                    customPopUp(holder, position)
                }
                Constant.MenuFlag.DIALOG -> {
                    customDialog(holder)
                }
                else -> {
                }
            }
            // The text is set after the styling helpers, which catch their own errors, so a
            // styling failure still leaves the title shown.
            holder.listItemTxt!!.text = menuTitle!![position]

        } catch (e: Exception) {

            Log.e("Error", "Received an exception", e)
        }

        return convertView!!
    }

    private fun customLessonPopUp(holder: ViewHolder, position: Int) {
        try {
            holder.listItemTxt!!.setTextColor(ContextCompat.getColor(context!!, R.color.light_grey))
            holder.listItemTxt!!.textSize = 15f
            holder.listItemTxt!!.gravity = Gravity.CENTER

            var params = RelativeLayout.LayoutParams(WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT))
            params.setMargins(20, 30, 20, 30)
            holder.listItemTxt!!.layoutParams = params

            params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, 1))
            params.setMargins(30, 0, 30, 0)
            holder.line!!.layoutParams = params
            holder.line!!.setBackgroundColor(ContextCompat.getColor(context!!, R.color.light_grey))
            if (position == 0) {
                holder.line!!.visibility = View.GONE
            } else {
                holder.line!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

            Log.e("Error", "Received an exception", e)
        }
    }

    /**
     * Dialog rows use dark text and hide the divider on every row.
     */
    private fun customDialog(holder: ViewHolder) {
        try {
            holder.listItemTxt!!.setTextColor(ContextCompat.getColor(context!!, R.color.dark_black))
            holder.line!!.visibility = View.GONE
        } catch (e: Exception) {

            Log.e("Error", "Received an exception", e)
        }
    }

    private fun customPopUp(holder: ViewHolder, position: Int) {
        try {
            // The icon goes in the right-hand compound slot; menuDrawable must hold at least as
            // many entries as there are titles, e.g. row 3 reads menuDrawable[3].
            holder.listItemTxt!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuDrawable[position], 0)
            holder.listItemTxt!!.setTextColor(ContextCompat.getColor(context!!, R.color.dark_black))
            // Unlike the dialog style, the divider shows on every popup row, including the first.
            holder.line!!.visibility = View.VISIBLE

        } catch (e: Exception) {

            Log.e("Error", "Received an exception", e)
        }
    }

    /**
     * Caches a row's title and divider views so recycled rows skip the lookups.
     */
    class ViewHolder {

        var listItemTxt: TextView? = null
        var line: View? = null
    }
}
