/*
 * Maps any Throwable to a MoveSubtaskNodesToObjective.Error that carries the same throwable.
 */
package business.useCase

internal object  MoveSubtaskNodesToObjectiveErrorMapper : (Throwable) -> SubtaskUseCase.MoveSubtaskNodesToObjective.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.MoveSubtaskNodesToObjective.Error = SubtaskUseCase.MoveSubtaskNodesToObjective.Error(throwable)
}
