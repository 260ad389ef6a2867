/*
 * Singleton usable as a (Throwable) -> Error function, building an
 * AddSubtasksFromCollectionAndAdvanceSlot error from any Throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AddSubtasksFromCollectionAndAdvanceSlotErrorMapper : (Throwable) -> HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.AddSubtasksFromCollectionAndAdvanceSlot.Error(throwable)
}
