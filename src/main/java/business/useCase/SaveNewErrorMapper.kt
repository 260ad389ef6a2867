/*
 * Wraps any Throwable in a TaskUseCase.SaveNew.Error and keeps no state.
 */
package business.useCase

internal object SaveNewErrorMapper: (Throwable) -> TaskUseCase.SaveNew.Error {
    override fun invoke(throwable: Throwable): TaskUseCase.SaveNew.Error = TaskUseCase.SaveNew.Error(throwable)
}
