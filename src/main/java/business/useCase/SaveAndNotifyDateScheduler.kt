/*
 * Saves a date scheduler through SaveDateScheduler and reports the database change once the save
 * succeeds. The Single then emits the same scheduler rather than the save's UpdateEntityResult.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.NewForDayTheme

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map

import entity.DateScheduler

import operation.dateScheduler.SaveDateScheduler

internal class SaveAndNotifyDateScheduler(private val useCase: NewForDayTheme): (DateScheduler) -> Single<DateScheduler> {
    override fun invoke(dateScheduler: DateScheduler): Single<DateScheduler> {
        return SaveDateScheduler(dateScheduler, useCase.repositories).run()
                .doOnAfterSuccess(NotifyDatabaseChanged)
                .map(ReturnDateScheduler(dateScheduler))
    }
}
