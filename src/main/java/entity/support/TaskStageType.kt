/*
 * Defines a closed hierarchy of stage kinds: one-off stages (tentative, started, finalized) and
 * repeatable ones, plus preset groupings of those kinds. Each grouping is built as a non-empty
 * list, so callers filtering by it get at least one stage.
 */
package entity.support

import utils.NonEmptyList

sealed class TaskStageType {

    sealed class Single: TaskStageType() {
        sealed class Maybe: Single() {
            object Idea: Maybe()
            object ToDo: Maybe() //planned action, like a todo to buy something
        }
        sealed class Started: Single() {
            object Active: Started()
            object Pending: Started() //like a snoozed maybe task
            sealed class Finalized: Started() {
                object Done: Finalized()
                object Dismissed: Finalized()
            }
        }
    }

    sealed class Repeatable: TaskStageType() {
        object Active: Repeatable()
        object Paused: Repeatable()
        object Pending: Repeatable()
        object Finalized: Repeatable()
    }

    companion object {
        /**
         * Leaves out both Maybe stages, Repeatable.Pending and every Finalized stage.
         */
        fun startedNotFinalized(): NonEmptyList<TaskStageType> = NonEmptyList.of(
            Single.Started.Active, Single.Started.Pending, Repeatable.Active, Repeatable.Paused
        )
        fun nonFinalizedTasks(): NonEmptyList<TaskStageType> = NonEmptyList.of(
            Single.Maybe.Idea, Single.Maybe.ToDo, Single.Started.Active, Single.Started.Pending, Repeatable.Active, Repeatable.Paused
        )
        fun activeStages(): NonEmptyList<TaskStageType> = NonEmptyList.of(
            Single.Started.Active, Repeatable.Active
        )
    }
}
