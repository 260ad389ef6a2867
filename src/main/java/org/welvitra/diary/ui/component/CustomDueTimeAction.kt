/*
 * A no-argument action that opens the custom due-time picker on the given activity when invoked
 * and passes the chosen start date and interval to onPicked.
 */
package org.welvitra.diary.ui.component

import android.support.v4.app.FragmentActivity
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

class CustomDueTimeAction(private val activity: FragmentActivity,
                          private val onPicked: (date: DateTimeDate, interval: TodoSectionInterval) -> Unit): () -> Unit {
    override fun invoke() {
        pickCustomDueTime()
    }

    private fun pickCustomDueTime () {
        DateAndTimePicker.setCustomDueTime(activity) { result ->
            onPicked(result.dateStart, TodoSectionInterval(result.intervalType, result.intervalLength))
        }
    }
}
