/*
 * Schedules the notification for one reminder and records that this device has scheduled it.
 * GetValidNotificationFromReminder yields the notification as a Maybe. The notification is
 * scheduled only when that Maybe emits one. After scheduling, the reminder is re-saved with this
 * device's id added, unless the id is already present.
 */
package operation.reminder

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.flatMapCompletable
import entity.Reminder
import entity.entityData.toData
import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deviceIdNN
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.operation.Operation

class ScheduleSingleReminder(
    val reminder: Reminder,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories,
    val environment: Environment
) : Operation {
    fun run(): Completable {
        // If no valid notification is produced, the Maybe completes empty, so nothing is scheduled
        // or saved.
        return GetValidNotificationFromReminder(reminder, repositories, repositories.preferences)
            .run()
            .flatMapCompletable { notificationScheduler.schedule(it).andThenDefer { markAsScheduledOnThisDeviceIfHasNot(reminder) } }
    }

    /**
     * Keeps scheduledDevices free of duplicate entries for this device and skips the write when
     * the id is already there.
     */
    private fun markAsScheduledOnThisDeviceIfHasNot(it: Reminder): Completable {
        return if (!it.scheduledDevices.contains(repositories.deviceIdNN))
            // The reminder is rebuilt from its data with the extended device list, keeps its id,
            // and honours repositories.shouldEncrypt. For example, [d1] on device d2 is saved as
            // [d1, d2].
            completableFromCoroutine { repositories.reminders.save(ReminderFactory.fromData(it.toData().copy(scheduledDevices = it.scheduledDevices + repositories.deviceIdNN), it.id, repositories.shouldEncrypt)) }
        else completableOfEmpty()
    }
}
