/*
 * Maps each domain TaskStageType case onto the RDTaskStageType singleton of the same name, so
 * callers can compare stage kinds without any dates attached.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TaskStageType

/**
 * Each branch returns a shared object rather than a new instance, so results compare equal by
 * identity. The exhaustive when needs a branch for any new TaskStageType subtype.
 */
fun TaskStageType.toRD(): RDTaskStageType {
    return when (this) {
        is TaskStageType.Single.Maybe.Idea -> RDTaskStageType.Single.Maybe.Idea
        is TaskStageType.Single.Maybe.ToDo -> RDTaskStageType.Single.Maybe.ToDo
        is TaskStageType.Single.Started.Active -> RDTaskStageType.Single.Started.Active
        is TaskStageType.Single.Started.Pending -> RDTaskStageType.Single.Started.Pending
        is TaskStageType.Single.Started.Finalized.Dismissed -> RDTaskStageType.Single.Started.Finalized.Dismissed
        is TaskStageType.Single.Started.Finalized.Done -> RDTaskStageType.Single.Started.Finalized.Done
        is TaskStageType.Repeatable.Active -> RDTaskStageType.Repeatable.Active
        is TaskStageType.Repeatable.Pending -> RDTaskStageType.Repeatable.Pending
        is TaskStageType.Repeatable.Paused -> RDTaskStageType.Repeatable.Paused
        is TaskStageType.Repeatable.Finalized -> RDTaskStageType.Repeatable.Finalized
    }
}
