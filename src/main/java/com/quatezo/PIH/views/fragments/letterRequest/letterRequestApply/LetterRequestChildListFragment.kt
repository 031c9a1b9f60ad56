/*
 * Shows the child letter types of one chosen letter request category and passes the picked child
 * on to the next screen. Arguments read in onCreate supply the parent model and a person id.
 * onCreateView builds the views and adapter, and onActivityCreated then fills them, so the adapter
 * exists before data reaches it. A row tap comes back through onClick, which forwards the parent,
 * the child and the same person id via homeActivityListener.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestApply

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatezo.PIH.R
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.model.LetterRequestModel
import com.quatezo.PIH.views.Base.BaseFragment

class LetterRequestChildListFragment : BaseFragment(), LetterRequestChildAdapter.Callbacks {

    var parseData: LetterRequestModel? = null
    var letterRequestChildAdapter: LetterRequestChildAdapter? = null
    /**
     * Stays -1 only when there are no arguments; with arguments but no "PersonId" key,
     * Bundle.getInt gives 0.
     */
    private var selectUserId: Int = -1
    var aciv_icon: AppCompatImageView? = null
    var tvData: AppCompatTextView? = null
    var rvChildData: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            parseData = it.getParcelable("parseData") as LetterRequestModel
            selectUserId = it.getInt("PersonId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view = inflater.inflate(R.layout.letter_request_child_list_fragment, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View?) {
        aciv_icon = view?.findViewById(R.id.aciv_icon)
        tvData = view?.findViewById(R.id.tvData)
        rvChildData = view?.findViewById(R.id.rvChildData)
        letterRequestChildAdapter = LetterRequestChildAdapter(activity!!)
        rvChildData?.adapter = letterRequestChildAdapter
        rvChildData?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a parent model, the list stays empty and the icon and text keep their layout
        // values.
        if (parseData != null) {
            letterRequestChildAdapter!!.setListener(this)
            if (letterRequestChildAdapter != null)
                // childData!! throws if the parent model has no child list; the adapter gets a new
                // mutable copy of it.
                letterRequestChildAdapter?.setData(parseData?.childData!!.toMutableList())
            if (aciv_icon != null)
                aciv_icon?.setImageResource(parseData!!.icon)
            if (tvData != null)
                tvData?.text = parseData?.name
        }
    }

    /**
     * The close icon set in onResume is handled the same way as the left icon.
     */
    override fun onRighIconClicked() {
        super.onRighIconClicked()
        onLeftIconClicked()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning here restores this screen's action bar: empty title,
        // left icon -1 and a close icon.
        homeActivityListener.setActionBarListener(this)
        homeActivityListener.setTitle("")
        homeActivityListener.setLeftIcon(-1)
        homeActivityListener.setRightIcon(R.drawable.ic_close)
    }

    /**
     * pos is unused; separate keys let the target tell the parent category ("MLETTERTYPE") from
     * the chosen child ("CLETTERTYPE").
     */
    override fun onClick(letterRequestModel: LetterRequestModel, pos: Int) {
        var bundle = Bundle()
        bundle.putParcelable("MLETTERTYPE", parseData)
        bundle.putParcelable("CLETTERTYPE", letterRequestModel)
        bundle.putInt("PersonId",selectUserId)
        homeActivityListener.switchFragments(Constant.LETTER_REQUEST_MASTER, bundle, false, false)
    }

    interface OnInteractListener {
        fun onClick(letterRequestModel: LetterRequestModel)
    }
}
