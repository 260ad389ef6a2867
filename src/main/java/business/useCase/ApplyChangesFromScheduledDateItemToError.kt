/*
 * Maps any Throwable to the Error result of the apply-changes-from-scheduled-date-item use case,
 * passing the throwable to Error unchanged.
 */
package business.useCase

internal object ApplyChangesFromScheduledDateItemToError :
        (Throwable) -> DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Error {
    override fun invoke(throwable: Throwable): DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Error =
            DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Error(throwable)
}
