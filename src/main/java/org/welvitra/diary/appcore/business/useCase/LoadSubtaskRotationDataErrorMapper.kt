/*
 * Singleton function object that wraps any Throwable in a LoadSubtaskRotationData error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object LoadSubtaskRotationDataErrorMapper : (Throwable) -> HabitUseCase.LoadSubtaskRotationData.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.LoadSubtaskRotationData.Error(throwable)
}
