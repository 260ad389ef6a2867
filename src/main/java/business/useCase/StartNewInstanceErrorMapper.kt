/*
 * Wraps any throwable, unchanged, in the Error result of starting a new instance of a recurring
 * task.
 */
package business.useCase

internal object StartNewInstanceErrorMapper {
    operator fun invoke(throwable: Throwable): TaskUseCase.StartNewInstanceForRecurringTask.Error {
        return TaskUseCase.StartNewInstanceForRecurringTask.Error(throwable)
    }
}
