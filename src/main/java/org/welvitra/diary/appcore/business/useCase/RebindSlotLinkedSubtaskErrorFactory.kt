/*
 * Adapts a Throwable into HabitUseCase.RebindSlotLinkedSubtask.Error wherever a (Throwable) ->
 * Error function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object RebindSlotLinkedSubtaskErrorFactory : (Throwable) -> HabitUseCase.RebindSlotLinkedSubtask.Error {
    override fun invoke(p1: Throwable): HabitUseCase.RebindSlotLinkedSubtask.Error {
        return HabitUseCase.RebindSlotLinkedSubtask.Error(p1)
    }
}
