/*
 * Maps any Throwable to a MoveSubtaskNodeNextToAnotherNode.Error that carries that same throwable.
 */
package business.useCase

internal object MoveSubtaskNodeNextToAnotherNodeErrorMapper : (Throwable) -> SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode.Error = SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode.Error(throwable)
}
