/*
 * Marks a stored reminder as dismissed and cancels its scheduled notification as one Completable.
 * The reminder is loaded by id and saved again as a copy with dismissed set, using the
 * repositories' encryption setting. The cancel starts only after the save completes. A missing
 * reminder skips both steps and the chain still completes.
 */
package org.welvitra.diary.core.operation.reminder

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.maybe.flatMapCompletable

import entity.entityData.toData

import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

data class DismissReminder(val reminderId: String,
                           val notificationScheduler: NotificationScheduler,
                           val repositories: Repositories
) : Operation {
    /**
     * Cold: nothing runs until the returned Completable is subscribed.
     */
    fun run(): Completable {
        return singleFromCoroutine { repositories.reminders.getItem(reminderId) }.notNull().flatMapCompletable { it ->
            completableFromCoroutine { repositories.reminders.save(ReminderFactory.fromData(it.toData().copy(dismissed = true), reminderId, repositories.shouldEncrypt)) }
                    .andThen(notificationScheduler.cancel(it))
        }.doOnBeforeComplete {
            // Also logs when no reminder was found; an error skips it.
            loge { "DismissReminder run: ok" }
        }
    }
}
