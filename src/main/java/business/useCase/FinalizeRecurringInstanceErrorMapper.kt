/*
 * Wraps any Throwable, unchanged, in a FinalizeCurrentRecurringInstance.Error and keeps no state.
 */
package business.useCase

internal object FinalizeRecurringInstanceErrorMapper: (Throwable) -> TaskUseCase.FinalizeCurrentRecurringInstance.Error {
    override fun invoke(throwable: Throwable): TaskUseCase.FinalizeCurrentRecurringInstance.Error {
        return TaskUseCase.FinalizeCurrentRecurringInstance.Error(throwable)
    }
}
