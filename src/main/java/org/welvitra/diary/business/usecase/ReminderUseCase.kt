/*
 * Runs reminder scheduling as a use case. A realm is opened for each subscription and used by
 * ScheduleTodosOperation and then ScheduleReminders. The combined outcome, along with that realm,
 * goes to toSuccessOrErrorCloseRealm.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.remindersControlCenter.ReminderScheduler
import org.welvitra.diary.business.removeAdsChallenge.RemoveAdsChallengeDAO
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.entity.operation.ScheduleReminders
import org.welvitra.diary.entity.operation.ScheduleTodosOperation
import org.welvitra.diary.utils.extensionFunction.newRealm
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class ReminderUseCase {
    data class Schedule(val repositories: Repositories,
                        val scheduler: ReminderScheduler,
                        val removeAdsChallengeDAO: RemoveAdsChallengeDAO,
                        val idGenerator: IdGenerator) : UseCase() {
        object Success : Result()
        class Error(error: Throwable) : ErrorResult(error = error)

        override fun execute(): Observable<Result> {
            /**
             * Because of defer, newRealm is read only when someone subscribes, not when execute is
             * called. With subscribeOn(schedulers.sync), each subscriber gets its own realm opened
             * on that scheduler.
             */
            return Observable.defer {
                val realm = newRealm
                ScheduleTodosOperation(repositories, realm).run()
                        .andThen(ScheduleReminders(repositories, scheduler, removeAdsChallengeDAO, idGenerator, realm).run())
                        .toSuccessOrErrorCloseRealm(Success, realm, ::Error)
            }.subscribeOn(schedulers.sync)
        }

    }
}
