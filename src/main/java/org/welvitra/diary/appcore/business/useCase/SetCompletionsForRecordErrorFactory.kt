/*
 * Adapts a Throwable into HabitUseCase.SetCompletionsForRecord.Error wherever a (Throwable) ->
 * Error function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object SetCompletionsForRecordErrorFactory : (Throwable) -> HabitUseCase.SetCompletionsForRecord.Error {
    override fun invoke(p1: Throwable): HabitUseCase.SetCompletionsForRecord.Error {
        return HabitUseCase.SetCompletionsForRecord.Error(p1)
    }
}
