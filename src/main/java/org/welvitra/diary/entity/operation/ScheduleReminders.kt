/*
 * Generates reminders, then schedules today's reminders on this device, as one Completable. The
 * remove-ads challenge state, observed on the sync scheduler, feeds a RemindersProducer, and each
 * produced reminder is saved. Today's reminder query is chained after those saves through
 * andThenDefer. Each of today's reminders not yet scheduled for this device's id is scheduled and
 * then marked as scheduled here.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableFromIterable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.remindersControlCenter.ReminderScheduler
import org.welvitra.diary.business.remindersControlCenter.RemindersProducer
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.entity.ReminderEntity
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toOptionalSingle

class ScheduleReminders(
        val repositories: Repositories,
        val scheduler: ReminderScheduler,
        val removeAdsChallengeDAO: RemoveAdsChallengeDAO,
        val idGenerator: IdGenerator,
        val realm: Realm
) : Operation {
    fun run() : Completable {
        // toOptionalSingle wraps a possibly missing challenge, and toNullable hands null to the
        // producer when there is none.
        val produce = removeAdsChallengeDAO.get().observeOn(schedulers.sync).toOptionalSingle()
                .map { RemindersProducer(it.toNullable(), repositories, idGenerator) }
                .flatMap(::produceReminders)
                .flatMapCompletable { list: List<Reminder> ->
                    Observable.fromIterable(list)
                            .flatMapCompletable { repositories.reminders.saveItem(it, null, true) }
                }
        fun scheduleToday(): Completable {
            return repositories.reminders.querySnapshot(QueryBuilder.remindersForToday(), realm)
                .flatMapObservable(::toObservable)
                    .filter(::isNotScheduledHere)
                    .map(::toEntity)
                    .flatMapCompletable { reminder ->
                        scheduler.schedule(reminder).andThen(repositories.reminders.markAsScheduledOnThisDevice(reminder.id, realm))
                    }
        }
        return produce.andThenDefer(::scheduleToday)

    }
    private fun toEntity(it: Reminder) =
        ReminderEntity(it)

    // Skips reminders already scheduled on this device
    private fun isNotScheduledHere(it: Reminder) =
        !it.scheduledDevices.contains(Environment.deviceId)

    private fun toObservable(it: List<Reminder>) =
        ObservableFromIterable(it)

    private fun produceReminders(it: RemindersProducer) =
        it.produce()


}
