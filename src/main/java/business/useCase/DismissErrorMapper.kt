/*
 * Wraps any thrown error in the MarkAsDismissed error result, for use as a mapping function.
 */
package business.useCase

object DismissErrorMapper: (Throwable) -> ScheduledDateItemUseCase.MarkAsDismissed.Error {
    override fun invoke(throwable: Throwable): ScheduledDateItemUseCase.MarkAsDismissed.Error {
        return ScheduledDateItemUseCase.MarkAsDismissed.Error(throwable)
    }
}
