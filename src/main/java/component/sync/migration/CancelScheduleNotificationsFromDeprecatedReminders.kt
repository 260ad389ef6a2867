/*
 * Runs a one-time migration that deletes each not-done deprecated reminder and cancels its
 * scheduled notification. The query runs in a Single, and each reminder is deleted before its
 * notification is cancelled. A preference flag is set only once all of them complete, so later
 * runs return an empty Completable.
 */
package component.sync.migration

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class CancelScheduleNotificationsFromDeprecatedReminders(
        val notificationScheduler: NotificationScheduler,
        val repositories: Repositories
): Operation {

    companion object {
        /**
         * Preference key for the done flag; changing it would make the migration run again.
         */
        private const val KEY = "CancelScheduleNotificationsFromDeprecatedReminders"
    }

    fun run(): Completable {
        // The preference flag marks this migration as already done
        if (repositories.preferences.getBoolean(KEY, false)) return completableOfEmpty()
        else return singleFromCoroutine { repositories.reminders.queryDeprecated(QueryBuilder.notDoneReminder()) }

                .flatMapCompletable { reminders ->
                    reminders.flatMapCompletableEach { reminder ->
                         completableFromCoroutine { repositories.reminders.delete(reminder.id) }.andThen(notificationScheduler.cancelFromDeprecatedReminderOnIos(reminder.id))
                    }
                }.andThen(completableFromFunction {
                    // If any deletion or cancellation fails, the chain errors before this step,
                    // and the next run retries.
                    repositories.preferences.setBoolean(KEY, true)
                }).doOnBeforeSubscribe {
                    // Runs on subscription, before the query; nothing happens until the returned
                    // Completable is subscribed.
                    loge { "MigrateToSchema16 run: start refreshing local databases" }
                }
    }

}
