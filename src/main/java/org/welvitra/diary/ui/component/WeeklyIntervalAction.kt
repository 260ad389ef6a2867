/*
 * A no-argument action that asks the user for a date and reports it with a fixed interval. Nothing
 * is shown until invoke is called.
 */
package org.welvitra.diary.ui.component

import android.support.v4.app.FragmentActivity
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

class WeeklyIntervalAction(private val activity: FragmentActivity,
                           private val onPicked: (date: DateTimeDate, interval: TodoSectionInterval) -> Unit): () -> Unit {
    override fun invoke() {
        pickDateAndInvoke()
    }

    private fun pickDateAndInvoke () {
        // pickDate returns an observable that is subscribed here, and onPicked runs for each date
        // it emits. The interval is always Weeks with length 1, so only the date comes from the
        // user.
        DateAndTimePicker.pickDate(activity)
                .subscribe { date ->
                    onPicked(date, TodoSectionInterval(IntervalType.Weeks, 1))
                }
    }
}
