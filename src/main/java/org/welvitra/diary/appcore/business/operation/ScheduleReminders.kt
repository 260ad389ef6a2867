/*
 * Produces the current reminders, saves them, then schedules notifications for stored reminders
 * due today or later. An optional remove-ads challenge goes into the producer; if it is missing or
 * its lookup fails, the producer gets null. Scheduling starts only after every produced reminder
 * has been saved, so the later query sees those saves. Before scheduling, reminders are filtered
 * by their done flag and by whether this device is already listed among their scheduled devices.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.RemindersProducer
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.RemoveAdsChallengeDAO
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.entity.RemoveAdsChallenge
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class ScheduleReminders(val repositories: Repositories, val scheduler: NotificationScheduler, val removeAdsChallengeDAO: RemoveAdsChallengeDAO? = null): Operation {


    /**
     * Either a missing DAO or a failed lookup becomes a null challenge, so reminder production
     * continues instead of failing.
     */
    private fun getChallengeOptional(): Single<RemoveAdsChallenge?> = if (removeAdsChallengeDAO != null) removeAdsChallengeDAO.getRemoveAdsChallenge().asSingleOfNullable().onErrorReturnValue(null)
    else singleOf(null)

    private fun hasNotScheduleForThisDeviceYet(reminder: Reminder): Boolean {
        return !reminder.scheduledDevices.contains(DI.environment.deviceId)
    }

    private fun shouldSchedule(reminder: Reminder): Boolean {
        // Done reminders are always skipped. A not-done reminder is scheduled if this device is
        // not yet in its scheduled devices, and time-exact ones are scheduled again even if it is.
        return !reminder.done && (hasNotScheduleForThisDeviceYet(reminder) || reminder.type.timeExact)
    }

    fun run(): Completable {
        // Switching to the sync scheduler means the producer and the saves below run there, not on
        // the challenge lookup's thread.
        return getChallengeOptional()
                .observeOn(DI.schedulers.sync)
                .flatMap { challenge ->
                    RemindersProducer(challenge, repositories, DI.preference).produce()
                }
                .flatMapCompletable { reminders ->
                    loge { "ScheduleReminders run: reminders: ${reminders.map { "id: ${it.id} itemToOpen: ${it.itemToOpen}" }}" }
                    // Saves run as one merged Completable, which completes only after every save
                    // completes; one failed save fails the run and skips scheduling.
                    reminders.toIterableObservable().flatMapCompletable { reminder ->
                        repositories.reminders.save(reminder)
                    }
                }
                .andThenDefer {
                    // The deferred block builds this query only after the saves complete, so it
                    // reads the reminders just written.
                    repositories
                            .reminders
                            .query(QueryBuilder.remindersForTodayAndAfter())
                            .flatMapCompletable { reminders ->
                                reminders
                                        .toIterableObservable()
                                        .filter { shouldSchedule(it) }
                                        .flatMapCompletable { reminder ->
                                            ScheduleSingleReminder(reminder, scheduler, repositories, environment = DI.environment).run()
                                        }
                            }
                }
    }

}
