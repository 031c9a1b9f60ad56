/*
 * Lets the user pick one letter type as a filter and reports the choice to other screens over
 * RxBus. Tapping the type field opens a list dialog. A pick publishes FilterData with that type at
 * once and shows it in the field, so the Next button only needs to navigate back. Cancel and the
 * close icon instead publish FilterData(null) to clear the filter, then leave after a 500 ms
 * delay.
 */
package com.quatezo.PIH.views.fragments.letterRequest.letterRequestFilter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatTextView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.quatezo.PIH.R
import com.quatezo.PIH.adapter.MenuAdapter
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.Rx.RxBus
import com.quatezo.PIH.configs.Rx.RxEvent
import com.quatezo.PIH.customviews.CustomListDialog
import com.quatezo.PIH.views.Base.BaseFragment

class LetterRequestFilter : BaseFragment() {

    /**
     * Holds the last picked type and is only written by the dialog callback.
     */
    private var currentType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.letter_request_filter, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.edtLeaveTypeFilter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The field is looked up again through getView() instead of using v; activity!!
                // and getView()!! throw if the fragment is detached at tap time.
                dropDownString(activity!!, getView()!!.findViewById(R.id.edtLeaveTypeFilter))
            }
        })
        view.findViewById<AppCompatTextView>(R.id.tvNextbtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing is published here because the chosen type was already sent when it was
                // picked.
                homeActivityListener.navigateBack()
            }
        })
        view.findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event below is published at once, and the back navigation runs about 500 ms
                // later on this thread's looper.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        homeActivityListener.navigateBack()
                    }
                }, 500)
                RxBus.publish(RxEvent.FilterData(null))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        homeActivityListener.setLeftIcon(-1)
        homeActivityListener.setTitle(getString(R.string.filter))
        homeActivityListener.setRightIcon(R.drawable.ic_close)
    }

    private fun dropDownString(context: Context, edtView: EditText) {
        // List order is the dialog's row order: the same list goes to MenuAdapter and is indexed
        // by which in the callback, so both stay aligned.
        var types = ArrayList<String>()
        types.add("Car Loan")
        types.add("Credit Card")
        types.add("Credit Facility Letter")
        types.add("Family Residence NOC")
        types.add("Family Visit NOC")
        types.add("Heavy Driving License NOC")
        types.add("Light Driving License NOC")
        types.add("House Maid NOC")
        types.add("Lost QID Replacement")
        types.add("Motor Cycle Driving License")
        types.add("Car Import")
        types.add("Embassy Letter")
        types.add("Profession Change")
        types.add("Salary Certificate")
        types.add("Salary Transfer Letter")
        types.add("Health Card")
        try {
            val typeTitle = context.resources.getString(R.string.letter_type)
            val adapter = MenuAdapter(context, types, Constant.MenuFlag.DIALOG)
            customListDialog.showDialog(activity!!, context, typeTitle, object : CustomListDialog.OnDialogClick {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // which is the tapped row index; for example, 2 selects "Credit Facility
                    // Letter".
                    var type = types[which]
                    currentType = type
                    RxBus.publish(RxEvent.FilterData(type))
                    edtView.setText(type)
                    dialog.dismiss()
                }
            }, adapter)
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is only logged, so the tap then
            // shows no dialog.
            Log.e("Error", "Received an exception", e)
        }
    }

    override fun onRighIconClicked() {
        // This clears the filter like Cancel does, but it publishes before scheduling the delayed
        // back navigation.
        RxBus.publish(RxEvent.FilterData(null))
        Handler().postDelayed(object : Runnable {
            override fun run() {
                homeActivityListener.navigateBack()
            }
        }, 500)
    }
}
