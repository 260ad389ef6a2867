/*
 * Two reminder use cases, each chaining a scheduler Completable and a repository Completable with
 * andThen. The second starts only after the first completes, and an error in either ends the chain
 * in Error.
 */
package org.welvitra.diary.appcore.business.useCase

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.toItem
import org.joda.time.DateTime
import org.joda.time.Period

/**
 * Only a namespace for the nested use cases; it has no members of its own.
 */
class ReminderUseCase {

    /**
     * A reminder the user sets on one entity: saved, then scheduled; it opens the entity.
     */
    data class ForEntity(val entity: Entity, val time: DateTime, val scheduler: ReminderScheduler, val repositories: Repositories): UseCase() {
        /**
         * periodFromNow runs from the moment execute is called to the reminder time. For example,
         * a reminder for 18:00 set at 17:30 gives a 30-minute period, and a past time gives a
         * negative one.
         */
        data class Success(val periodFromNow: Period): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The new reminder takes an id from the repositories for ReminderModel, the entity's
             * title and the repositories' encryption flag.
             */
            val reminder = Reminder(id = repositories.idForModel(ReminderModel), title = entity.title,
                    encryption = repositories.encryption, type = ReminderType.Entity, reminderTime = time,
                    itemToOpen = entity.toItem(), byUser = true)
            /**
             * Saving comes before scheduling, so a failed save schedules nothing. The Success
             * value, with its period, is built when execute runs, not when the chain completes.
             */
            return repositories.reminders.save(reminder)
                    .andThen(scheduler.schedule(reminder))
                    .toSuccessOrError(Success(Period(DateTime(), time))) { Error(it) }
        }
    }

    /**
     * Cancels the reminder's notification and stores it as done.
     */
    data class Dismiss(val reminder: Reminder, val scheduler: ReminderScheduler, val repositories: Repositories): UseCase() {
        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The cancel runs first, so if it fails the reminder is not stored as done. The stored
         * copy also gets dateLastChanged set to now.
         */
        override fun execute(): Observable<Result> =
                scheduler.cancel(reminder)
                        .andThen(repositories.reminders.save(reminder.copy(done = true, dateLastChanged = DateTime())))
                        .toSuccessOrError(Success) { Error(it) }
    }
}
