/*
 * Shows a list of a person's employment, salary, absence or performance records in a RecyclerView,
 * with one shared row layout for all four kinds. The fName string, fixed at construction, decides
 * which private binder fills each row. Each binder first shows the row sections that apply to its
 * kind and hides the rest, then casts the list element to the matching model and writes its fields
 * as text. Dates go through the injected DateTimeUtility, so the Dagger injection in init must
 * finish before any row is bound. Row taps are passed to the supplied OnItemClickListener as
 * adapter positions.
 */
package com.quatezo.PIH.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.interfaces.OnItemClickListener
import com.quatezo.PIH.model.myinformation.Absence
import com.quatezo.PIH.model.myinformation.Employment
import com.quatezo.PIH.model.myinformation.Performance
import com.quatezo.PIH.model.myinformation.Salary
import com.quatezo.PIH.utils.DateTimeUtility

import javax.inject.Inject

/**
 * The list is untyped, so every element must be of the model class that fName selects; otherwise
 * the cast in the binder throws ClassCastException when that row is bound.
 */
class EmployeeAdapter(private val ctx : Context,
                      private var list: List<*>,
                      private var listener: OnItemClickListener,
                      private var fName : String) :
        RecyclerView.Adapter<EmployeeAdapter.RecycleViewHolder>() {

    /**
     * This is filled by AppController.appComponent.inject in init, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dateTimeUtility : DateTimeUtility

    private var inflater: LayoutInflater = LayoutInflater.from(ctx)

    /**
     * Kotlin runs this after the inflater property above is set, so the object is fully built and
     * injected by the time RecyclerView asks for views.
     */
    init {
        AppController.appComponent.inject(this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each row uses the same content_myinformation layout, and the binders decide which parts of
     * it are visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val view = inflater.inflate(R.layout.content_myinformation, parent, false)
        val viewHolder = RecycleViewHolder(view)
        // The position is read when the tap happens, not when the holder is created, so it stays
        // right after rows shift; RecyclerView gives NO_POSITION (-1) if the holder is no longer
        // tied to an adapter item.
        view.setOnClickListener { listener.onItemClick(viewHolder.adapterPosition) }
        return viewHolder
    }


    /**
     * Holders are reused, so every field that a binder shows is rewritten on each bind, with empty
     * text when the data is missing.
     */
    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        // Any fName other than these four strings matches no branch, so the inflated row is left
        // as the layout defines it.
        when (fName) {
            "employee" -> setEmploymentDetails(holder, position)
            "salary" -> setSalaryDetails(holder, position,ctx)
            "absence" -> setAbsenceDetails(holder,position)
            "performance" -> setPerformanceDetails(holder,position)
        }
    }

    /**
     * Looks up every section container and text view once per inflated row, so binding does not
     * search the view tree again.
     */
    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var llPosition : LinearLayout = itemView.findViewById(R.id.linearLayout_position)
        internal var llStartDate : LinearLayout = itemView.findViewById(R.id.linearLayout_startdate)
        internal var llEndDate : LinearLayout= itemView.findViewById(R.id.linearLayout_enddate)
        internal var llGrade : LinearLayout = itemView.findViewById(R.id.linearLayout_grade)
        internal var llMonthlySalary : LinearLayout= itemView.findViewById(R.id.linearLayout_monthlySalary)
        internal var llLeaveType : LinearLayout = itemView.findViewById(R.id.linearLayout_leavetype)
        internal var llNumberOfDays : LinearLayout = itemView.findViewById(R.id.linearLayout_NDays)
        internal var tvPosition : AppCompatTextView = itemView.findViewById(R.id.tv_position)
        internal var startDate : AppCompatTextView = itemView.findViewById(R.id.tv_startDate)
        internal var endDate : AppCompatTextView = itemView.findViewById(R.id.tv_endDate)
        internal var tvGrade : AppCompatTextView = itemView.findViewById(R.id.tv_grade)
        internal var tvMonthlySalary : AppCompatTextView = itemView.findViewById(R.id.tv_monthlySalary)
        internal var tvLeaveType : AppCompatTextView = itemView.findViewById(R.id.tv_leavetype1)
        internal var tvNumberOfDays : AppCompatTextView = itemView.findViewById(R.id.tv_number_of_days)
        internal var changeDate : AppCompatTextView = itemView.findViewById(R.id.startDate)
    }

    /**
     * For one Employment, shows the position and date sections and hides the grade, salary and
     * leave sections.
     */
    private fun setEmploymentDetails(holder: RecycleViewHolder, position : Int)
    {
        holder.llPosition.visibility = View.VISIBLE
        holder.llStartDate.visibility = View.VISIBLE
        holder.llEndDate.visibility = View.VISIBLE
        holder.llGrade.visibility = View.GONE
        holder.llLeaveType.visibility = View.GONE
        holder.llNumberOfDays.visibility = View.GONE
        holder.llMonthlySalary.visibility = View.GONE
        val employment = list[position] as Employment
        Log.e("employement",employment.toString())

        /***         set  startDate           ***/

        var startDate = employment.startdate
        // A null or empty date shows as empty text instead of being passed to the converter.
        if(!startDate.isNullOrEmpty()) {
            startDate = dateTimeUtility.toLocalDateString(startDate)
            holder.startDate.text = startDate
        } else {
            holder.startDate.text = ""
        }

        /***         set  endDate           ***/

        var endDate = employment.enddate
        if(!endDate.isNullOrEmpty()) {
            endDate = dateTimeUtility.toLocalDateString(endDate)
            holder.endDate.text = endDate
        } else {
            holder.endDate.text = ""
        }

        /***         set  position           ***/

        if(!employment.desgination.isNullOrEmpty())
        {
            holder.tvPosition.text = employment.desgination
        } else {
            holder.tvPosition.text = ""
        }
    }

    /**
     * For one Salary, shows the salary, grade and start date sections and changes the start date
     * label to R.string.changedate.
     */
    private fun setSalaryDetails(holder: RecycleViewHolder, position: Int,ctx: Context) {
        holder.llMonthlySalary.visibility = View.VISIBLE
        holder.llGrade.visibility = View.VISIBLE
        holder.llStartDate.visibility = View.VISIBLE
        holder.llEndDate.visibility = View.GONE
        holder.llPosition.visibility = View.GONE
        holder.llLeaveType.visibility = View.GONE
        holder.llNumberOfDays.visibility = View.GONE
        holder.changeDate.setText(R.string.changedate)
        val salary = list[position] as Salary

        /***         set  startDate           ***/

        var startDate = salary.startdate
        if(!startDate.isNullOrEmpty()) {
            startDate = dateTimeUtility.toLocalDateString(startDate)
            holder.startDate.text = startDate
        } else {
            holder.startDate.text = ""
        }

        /***         set  endDate           ***/

        var endDate = salary.enddate
        // The end date section is hidden for salaries, but its text is still set here.
        if(!endDate.isNullOrEmpty()) {
            endDate = dateTimeUtility.toLocalDateString(endDate)
            holder.endDate.text = endDate
        } else {
            holder.endDate.text = ""
        }

        // Grade is written with toString, so a null grade shows the text "null" and not an empty
        // field.
        holder.tvGrade.text=(salary.grade).toString()

        // Builds the display text as the currency symbol resource, a space and the gross salary;
        // for example, with a symbol "$" and 2500.0 it gives "$ 2500.0".
        var sal = ctx.resources.getString(R.string.currency_symbol)+" "+ (salary.grosssalary).toString()
        sal= String.format(sal)
        holder.tvMonthlySalary.text = sal
    }

    /**
     * For one Performance, shows grade and both period dates, using lastRating as the grade text.
     */
    private fun setPerformanceDetails(holder: RecycleViewHolder, position : Int)
    {
        holder.llGrade.visibility = View.VISIBLE
        holder.llStartDate.visibility = View.VISIBLE
        holder.llEndDate.visibility = View.VISIBLE
        holder.llLeaveType.visibility = View.GONE
        holder.llNumberOfDays.visibility = View.GONE
        holder.llPosition.visibility = View.GONE
        // The date fields come from the review period, periodstartdate and periodenddate.
        val performance = list[position] as Performance

        /***         set  startDate           ***/

        var startDate = performance.periodstartdate
        if(!startDate.isNullOrEmpty()) {
            startDate = dateTimeUtility.toLocalDateString(startDate)
            holder.startDate.text = startDate
        } else {
            holder.startDate.text = ""
        }

        /***         set  endDate           ***/

        var endDate = performance.periodenddate
        if(!endDate.isNullOrEmpty()) {
            endDate = dateTimeUtility.toLocalDateString(endDate)
            holder.endDate.text = endDate
        } else {
            holder.endDate.text = ""
        }

        /***         set  grade           ***/

        if(!performance.lastRating.isNullOrEmpty())
        {
            holder.tvGrade.text=(performance.lastRating).toString()
        } else {
            holder.tvGrade.text = ""
        }

    }

    /**
     * For one Absence, shows only the leave type and number of days and hides every other section.
     */
    private fun setAbsenceDetails(holder: RecycleViewHolder, position : Int) {
        holder.llLeaveType.visibility = View.VISIBLE
        holder.llNumberOfDays.visibility = View.VISIBLE
        holder.llPosition.visibility = View.GONE
        holder.llGrade.visibility = View.GONE
        holder.llStartDate.visibility = View.GONE
        holder.llEndDate.visibility = View.GONE
        holder.llMonthlySalary.visibility = View.GONE
        val absence = list[position] as Absence
        Log.e("employement", absence.toString())

        /***         set  LeaveType           ***/

        if(!absence.absencetype.isNullOrEmpty())
        {
            holder.tvLeaveType.text = absence.absencetype
        } else {
            holder.tvLeaveType.text = ""
        }

        /***         set  noofdays           ***/

        if(absence.noofdays > 0)
        {
            // Only a count above zero is shown, so a value of 0 or less leaves the field empty;
            // for example, 3 shows "3" and 0 shows nothing.
            holder.tvNumberOfDays.text=(absence.noofdays).toString()
        } else {
            holder.tvNumberOfDays.text = ""
        }
    }
}
