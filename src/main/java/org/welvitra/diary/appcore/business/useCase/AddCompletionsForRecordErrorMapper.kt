/*
 * Singleton function object that wraps any Throwable in a new AddCompletionsForRecord error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AddCompletionsForRecordErrorMapper : (Throwable) -> HabitUseCase.AddCompletionsForRecord.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.AddCompletionsForRecord.Error(throwable)
}
