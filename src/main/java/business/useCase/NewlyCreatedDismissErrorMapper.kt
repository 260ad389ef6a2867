/*
 * Wraps any thrown error in the MarkAsDismissedForNewlyCreatedEntity error result, mirroring
 * DismissErrorMapper for the newly created entity case.
 */
package business.useCase

object NewlyCreatedDismissErrorMapper: (Throwable) -> ScheduledDateItemUseCase.MarkAsDismissedForNewlyCreatedEntity.Error {
    override fun invoke(throwable: Throwable): ScheduledDateItemUseCase.MarkAsDismissedForNewlyCreatedEntity.Error {
        return ScheduledDateItemUseCase.MarkAsDismissedForNewlyCreatedEntity.Error(throwable)
    }
}
