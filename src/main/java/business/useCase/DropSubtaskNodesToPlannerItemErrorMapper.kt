/*
 * Wraps any Throwable in the drop-to-planner-item use case's Error result.
 */
package business.useCase

internal val dropSubtaskNodesToPlannerItemErrorMapper: (Throwable) -> SubtaskUseCase.DropSubtaskNodesToPlannerItem.Error = {
    SubtaskUseCase.DropSubtaskNodesToPlannerItem.Error(
        it
    )
}
