/*
 * Handles the outcome of a reminder picker. A chosen time goes to onSet and is confirmed with a
 * long toast showing the formatted timestamp, while any other Optional, such as None, calls
 * onNone.
 */
package org.welvitra.diary.ui.component

import android.support.v4.app.FragmentActivity
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.functions.Consumer
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.utils.extensionFunction.toastLong
import org.joda.time.DateTime

class ReminderConsumer(private val onSet: (DateTime) -> Unit,
                       private val activity: FragmentActivity,
                       private val onNone: () -> Unit): Consumer<Optional<DateTime>> {

    override fun accept(t: Optional<DateTime>) {
        handleReminder(t)
    }

    private fun handleReminder (optional: Optional<DateTime>) {
        when (optional) {
            is Some -> {
                // onSet runs before the toast. The toast text comes from a string resource with
                // the formatted timestamp as its only argument.
                onSet(optional.value)
                activity.toastLong(Android.getString(R.string.reminder_is_set_to_xx, optional.value.formatTimeStamp()))

            }
            else -> {
                // Only the empty case reaches this branch, because a Some is always caught above.
                onNone()
            }
        }
    }
}
