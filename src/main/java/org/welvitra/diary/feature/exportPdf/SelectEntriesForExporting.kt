/*
 * Shows a dialog that cannot be dismissed by tapping outside it and asks whether to take all
 * entries or only those between two dates. The choice is delivered as a Single that always
 * succeeds. The local variables result, fromDate and toDate are shared by the OK handler, the two
 * date-button handlers and the spinner listener. Each handler rewrites result, so OK emits the
 * most recent selection, and Cancel emits Result.Cancel rather than an error.
 */
package org.welvitra.diary.feature.exportPdf

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.Single
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.visible

class SelectEntriesForExporting {

    /**
     * These are the three values the Single can emit, and Interval carries both ends as they stood
     * when it was built.
     */
    sealed class Result {
        object AllEntries: Result()
        data class Interval(val from: DateTimeDate, val to: DateTimeDate): Result()
        object Cancel: Result()
    }

    //todo error response
    fun start(activity: FragmentActivity): Single<Result> {
        return Single.create<Result> {emitter ->
            var result: Result = Result.AllEntries
            // Both ends start at today, so choosing "by dates" without picking anything gives an
            // interval from today to today.
            var fromDate = DateTimeDate.today()
            var toDate = DateTimeDate.today()

            val dialog = Dialog.customView(
                    context = activity,
                    title = Android.getString(R.string.select_entries),
                    layoutId = R.layout.dialog_select_entries_export,
                    positiveAction = DialogAction.ok {
                        // Emits whatever result last held, which is set by the spinner or by a
                        // date pick.
                        emitter.onSuccess(result)
                    },
                    negativeAction = DialogAction(R.string.cancel) {
                        emitter.onSuccess(Result.Cancel)
                    },
                    cancelable = false
            )

            val view = dialog.customView!!
            val spinner: Spinner = view.find(R.id.selectEntriesTypeSpinner)
            val fromButton: Button = view.find(R.id.fromDateButton)
            fromButton.text = fromDate.formatSimpleDateWithYear()
            val toButton: Button = view.find(R.id.toDateButton)
            toButton.text = toDate.formatSimpleDateWithYear()
            // Date rows stay hidden until "by dates" is selected
            (fromButton.parent as View).gone()
            (toButton.parent as View).gone()

            fromButton.onClick {
                DateAndTimePicker.pickDate(activity)
                        .subscribe {
                            fromDate = it
                            fromButton.text = it.formatSimpleDateWithYear()
                            // Rebuilds the Interval using the other end's current value. The
                            // button rows are only visible at position 1, so a pick cannot replace
                            // AllEntries.
                            result = Result.Interval(fromDate, toDate)
                        }
            }

            toButton.onClick {
                DateAndTimePicker.pickDate(activity)
                        .subscribe {
                            toDate = it
                            toButton.text = it.formatSimpleDateWithYear()
                            result = Result.Interval(fromDate, toDate)
                        }
            }

            spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, arrayOf(Android.getString(R.string.all_entries), Android.getString(R.string.by_dates)))
            // RxBinding's itemSelections emits the current position as soon as it is subscribed,
            // so position 0 runs once right away.
            RxAdapterView.itemSelections(spinner).subscribe { selectedPosition ->
                when {
                    selectedPosition == 0 -> {
                        result = Result.AllEntries
                        (fromButton.parent as View).gone()
                        (toButton.parent as View).gone()
                    }
                    selectedPosition == 1 -> {
                        // Rebuilds the Interval from the stored dates, so picks made earlier
                        // survive switching to all entries and back.
                        result = Result.Interval(fromDate, toDate)
                        (fromButton.parent as View).visible()
                        (toButton.parent as View).visible()
                    }
                }
            }
        }
    }
}
