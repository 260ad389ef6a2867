/*
 * Maps each concrete TaskStage value to the matching TaskStageType singleton, and classifies stage
 * kinds as finalized or not. The mapping uses one nested when for each branch of the stage
 * hierarchy.
 */
package entity.support

/**
 * Resolves the subtype one level at a time, so a Done stage passes through Single.Started and then
 * Finalized before yielding TaskStageType.Single.Started.Finalized.Done.
 */
val TaskStage.type: TaskStageType
    get() = when (this) {
        is TaskStage.Single.Maybe -> when (this) {
            is TaskStage.Single.Maybe.Idea -> TaskStageType.Single.Maybe.Idea
            is TaskStage.Single.Maybe.ToDo -> TaskStageType.Single.Maybe.ToDo
        }
        is TaskStage.Single.Started -> when (this) {
            is TaskStage.Single.Started.Active -> TaskStageType.Single.Started.Active
            is TaskStage.Single.Started.Pending -> TaskStageType.Single.Started.Pending
            is TaskStage.Single.Started.Finalized -> when (this) {
                is TaskStage.Single.Started.Finalized.Done -> TaskStageType.Single.Started.Finalized.Done
                is TaskStage.Single.Started.Finalized.Dismissed -> TaskStageType.Single.Started.Finalized.Dismissed
            }
        }
        is TaskStage.Repeatable -> when (this) {
            is TaskStage.Repeatable.Active -> TaskStageType.Repeatable.Active
            is TaskStage.Repeatable.Pending -> TaskStageType.Repeatable.Pending
            is TaskStage.Repeatable.Paused -> TaskStageType.Repeatable.Paused
            is TaskStage.Repeatable.Finalized -> TaskStageType.Repeatable.Finalized
        }
    }

/**
 * True only for Done, Dismissed and Repeatable.Finalized; Repeatable.Pending and Paused count as
 * not finalized.
 */
val TaskStageType.isFinalized: Boolean
    get() = (this is TaskStageType.Single.Started.Finalized) || this is TaskStageType.Repeatable.Finalized
