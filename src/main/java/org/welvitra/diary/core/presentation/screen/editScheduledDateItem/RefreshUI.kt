/*
 * Builds a calendar-session UI model from scheduled date item data and its identifier, using the
 * repositories. The outcome is wrapped as Success or Error and exposed to coroutine callers as a
 * Flow.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import com.badoo.reaktive.observable.Observable
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import entity.entityData.ScheduledDateItemData
import entity.support.ScheduledDateItemIdentifier
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

class RefreshUI(
        val data: ScheduledDateItemData,
        val identifier: ScheduledDateItemIdentifier,
        val repositories: Repositories
): UseCase() {

    class Success(val ui: UIScheduledDateItem.CalendarSession): SuccessResult
    class Error(error: Throwable): ErrorResult(error)

    /**
     * Converts the Reaktive stream to a coroutine Flow that carries the same results.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


    fun executeObservable(): Observable<UseCaseResult> {
        /**
         * The constructor references turn each emitted UI model into a Success and each failure
         * into an Error.
         */
        return data.toUIScheduledDateItemCalendarSession(identifier, repositories).toSuccessOrError(::Success, ::Error)
    }
}
