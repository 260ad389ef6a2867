/*
 * Turns any Throwable into a MoveNodeToRoot.Error that carries it unchanged.
 */
package business.useCase

internal object MoveNodeToRootErrorMapper : (Throwable) -> SubtaskUseCase.MoveNodeToRoot.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.MoveNodeToRoot.Error = SubtaskUseCase.MoveNodeToRoot.Error(throwable)
}
