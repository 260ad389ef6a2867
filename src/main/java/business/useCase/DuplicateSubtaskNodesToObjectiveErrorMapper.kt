/*
 * Wraps any Throwable in the use case's Error result for duplicating subtask nodes to an
 * objective.
 */
package business.useCase

internal val duplicateSubtaskNodesToObjectiveErrorMapper: (Throwable) -> SubtaskUseCase.DuplicateSubtaskNodesToObjective.Error = {
    SubtaskUseCase.DuplicateSubtaskNodesToObjective.Error(
        it
    )
}
