/*
 * Function object building an AdvanceSlotLinkedSubtask error from whatever Throwable it is given.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AdvanceSlotLinkedSubtaskErrorMapper : (Throwable) -> HabitUseCase.AdvanceSlotLinkedSubtask.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.AdvanceSlotLinkedSubtask.Error(throwable)
}
