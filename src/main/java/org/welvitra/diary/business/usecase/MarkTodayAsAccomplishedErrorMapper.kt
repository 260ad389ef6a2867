/*
 * Wraps any Throwable from the MarkTodayAsAccomplished use case in its
 * MarkTodayAsAccomplished.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.MarkTodayAsAccomplished

internal object MarkTodayAsAccomplishedErrorMapper: (Throwable) -> MarkTodayAsAccomplished.Error {
    override operator fun invoke(error: Throwable): MarkTodayAsAccomplished.Error {
        return MarkTodayAsAccomplished.Error(error)
    }
}
