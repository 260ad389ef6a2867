// Stand-in for com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder (the library is not
// served): builds the platform's date picker dialog in its spinner style, between a minimum and a
// maximum date.
package com.tsongkha.spinnerdatepicker

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.DatePicker
import java.util.Calendar

class SpinnerDatePickerDialogBuilder {
    /** Told the picked date; the month counts from 0. */
    fun interface OnDateSetListener {
        fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private var context: Context? = null
    private var callback: OnDateSetListener? = null
    private var showTitle = true
    private var showDaySpinner = true
    private var defaultDate = Calendar.getInstance()
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    fun context(context: Context) = apply { this.context = context }

    fun callback(callback: OnDateSetListener) = apply { this.callback = callback }

    fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

    fun showDaySpinner(showDaySpinner: Boolean) = apply { this.showDaySpinner = showDaySpinner }

    /** The date shown first; the month counts from 0. */
    fun defaultDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { defaultDate = date(year, monthIndexedFromZero, day) }

    fun minDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { minDate = date(year, monthIndexedFromZero, day) }

    fun maxDate(year: Int, monthIndexedFromZero: Int, day: Int) = apply { maxDate = date(year, monthIndexedFromZero, day) }

    private fun date(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }

    /**
     * This returns the platform's DatePickerDialog in a Holo theme, while the library returns its
     * own dialog class built on its own spinner layout.
     */
    fun build(): DatePickerDialog {
        val context = context ?: throw IllegalStateException("SpinnerDatePickerDialogBuilder needs a context")
        // The Holo dialog theme draws the date picker as spinners.
        @Suppress("DEPRECATION")
        val dialog = DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog,
                { view, year, month, day -> callback?.onDateSet(view, year, month, day) },
                defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH))
        minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        if (!showTitle) dialog.setTitle(null)
        if (!showDaySpinner) {
            // The day spinner is hidden only if the platform's picker has a view with id "day";
            // without one, the day stays visible.
            val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
            if (dayId != 0) dialog.datePicker.findViewById<View>(dayId)?.visibility = View.GONE
        }
        return dialog
    }
}
