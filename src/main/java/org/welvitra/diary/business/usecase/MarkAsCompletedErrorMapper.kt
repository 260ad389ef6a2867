/*
 * Wraps any Throwable from the MarkAsCompleted use case in its MarkAsCompleted.Error result.
 */
package org.welvitra.diary.business.usecase

import org.welvitra.diary.business.usecase.RemoveAdsChallengeUseCase.MarkAsCompleted

internal object MarkAsCompletedErrorMapper: (Throwable) -> MarkAsCompleted.Error {
    override operator fun invoke(error: Throwable): MarkAsCompleted.Error {
        return MarkAsCompleted.Error(error)
    }
}
