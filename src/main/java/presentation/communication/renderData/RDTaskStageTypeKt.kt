/*
 * Maps each domain stage type onto the render stage type at the same place in the Single or
 * Repeatable hierarchy, carrying only the kind and no data.
 */
@file:JvmName("RDTaskStageTypeKt")

package presentation.communication.renderData

import entity.support.TaskStageType

/**
 * The when has no else branch, so it compiles only while every TaskStageType subtype is listed; a
 * new stage type must be added here too.
 */
fun TaskStageType.toRD(): RDTaskStageType = when(this) {
    is TaskStageType.Single.Maybe.Idea                 -> RDTaskStageType.Single.Maybe.Idea
    is TaskStageType.Single.Maybe.ToDo                 -> RDTaskStageType.Single.Maybe.ToDo

    is TaskStageType.Single.Started.Active             -> RDTaskStageType.Single.Started.Active
    is TaskStageType.Single.Started.Pending            -> RDTaskStageType.Single.Started.Pending

    is TaskStageType.Single.Started.Finalized.Done       -> RDTaskStageType.Single.Started.Finalized.Done
    is TaskStageType.Single.Started.Finalized.Dismissed  -> RDTaskStageType.Single.Started.Finalized.Dismissed

    is TaskStageType.Repeatable.Active     -> RDTaskStageType.Repeatable.Active
    is TaskStageType.Repeatable.Paused     -> RDTaskStageType.Repeatable.Paused
    is TaskStageType.Repeatable.Finalized  -> RDTaskStageType.Repeatable.Finalized
    is TaskStageType.Repeatable.Pending    -> RDTaskStageType.Repeatable.Pending
}
