/*
 * Recovers a failure as a one-item Maybe carrying the duplicate use case's Error result, so the
 * stream emits that result instead of failing.
 */
package business.useCase

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOf
import component.architecture.UseCaseResult

internal object ErrorToMaybe : (Throwable) -> Maybe<UseCaseResult> {
    override fun invoke(error: Throwable): Maybe<UseCaseResult> {
        return maybeOf(
                ScheduledDateItemUseCase.DuplicateCalendarSession.Error(error)
        )
    }
}
