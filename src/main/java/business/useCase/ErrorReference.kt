/*
 * Function object that wraps any thrown error in a SetStage.Error result.
 */
package business.useCase

internal object ErrorReference : (Throwable) -> TaskUseCase.SetStage.Error {
    override fun invoke(p1: Throwable): TaskUseCase.SetStage.Error {
        return TaskUseCase.SetStage.Error(p1)
    }

}
