/*
 * Pages a four-screen intro slider, each page pairing an image, a title and an HTML page from the
 * app's assets. The arrays are read by page position, and getCount comes from the image array.
 * instantiateItem inflates a page, adds it to the pager and returns the view itself as the page
 * key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.quatezo.PIH.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.quatezo.PIH.R

class IntroSliderAdapter(contex: Context) : PagerAdapter() {
    private var context: Context? = null
    /**
     * The image, title and message arrays are parallel: entry n of each belongs to page n.
     */
    private val imagelist = intArrayOf(R.drawable.on_boarding_1, R.drawable.on_boarding_2, R.drawable.on_boarding_3, R.drawable.on_boarding_4)
    private var title = (intArrayOf(R.string.employee_management, R.string.attendence, R.string.payroll, R.string.approvals))
    private var messages = intArrayOf(R.string.empManagment_desc, R.string.attendence_desc, R.string.payroll_desc, R.string.approval_desc)

    init {
        context = contex
    }

    override fun getCount(): Int = imagelist.size

    /**
     * The key returned by instantiateItem is the page view, so identity matches the two.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    @SuppressLint("SetJavaScriptEnabled", "RestrictedApi")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the view is attached to the pager by hand below.
        val view = inflater.inflate(R.layout.introslider_screen, null)
        val textView = view.findViewById(R.id.textView_title) as AppCompatTextView
        val imageView = view.findViewById(R.id.imageView_slider) as ImageView
        textView.setText(title[position])
        imageView.setImageResource(imagelist[position])
        val webView = view.findViewById(R.id.textView_message) as WebView
        val webSettings = webView.getSettings()
        webView.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript is turned on for the asset page shown in the message area.
        webSettings.javaScriptEnabled=true
        // The message text comes from a local HTML file chosen by getData for this position.
        webView.loadUrl(getData(position))
        (container as ViewPager).addView(view, 0)
        return view
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * Maps a page position to its asset URL, for example position 2 to the payroll page.
     */
    private fun getData(position: Int): String {
        var url=""
        when (position) {
            0 -> url="file:///android_asset/employeemanagement.html"
            1 -> url="file:///android_asset/attendence.html"
            2 -> url="file:///android_asset/payroll.html"
            3 -> url="file:///android_asset/approvals.html"
        }
        return url
    }

}
