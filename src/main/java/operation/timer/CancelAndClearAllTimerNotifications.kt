/*
 * Looks up at most one reminder of each of two timer types, cancels each one it finds through
 * CancelSingleReminder, then clears the notification keyed by that reminder's id. Both lookups
 * feed one zip, and only the reminders that were found are processed.
 */
package operation.timer

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.zip

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

import operation.reminder.CancelSingleReminder

class CancelAndClearAllTimerNotifications(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories) : Operation {
    // Cancels the timer reminders of type 16 and 15, if present, and clears their notifications
    fun run(): Completable {
        // zip needs a value from both sources, so each Maybe becomes a nullable Single and an
        // absent reminder does not end the chain; listOfNotNull then drops the nulls.
        return zip(singleFromCoroutine { repositories.reminders.firstDeprecated(OldQuerySpec(equalsTo = mapOf("type" to 16))) }.notNull().asSingleOfNullable(),
                singleFromCoroutine { repositories.reminders.firstDeprecated(OldQuerySpec(equalsTo = mapOf("type" to 15))) }.notNull().asSingleOfNullable()
        ) { timerState, timerProgress ->
            listOfNotNull(timerState, timerProgress)
        }.flatMapCompletable { reminders ->
            reminders.flatMapCompletableEach { reminder ->
                CancelSingleReminder(reminder, notificationScheduler, repositories).run()
                        .andThen(completableFromFunction {
                            // This runs only after the cancel completes; if cancelling fails,
                            // andThen skips the clear.
                            notificationHelper.clear(reminder.id)
                        })
            }
        }
    }

}
