/*
 * Closed set of five task-stage filter choices, each a singleton that getStageTypes expands to
 * concrete stage types.
 */
package ui

sealed class TaskStageFilterOption {

    data object Idea : TaskStageFilterOption()

    data object Todo : TaskStageFilterOption()

    data object Active : TaskStageFilterOption()

    data object Inactive : TaskStageFilterOption()

    data object Finalized : TaskStageFilterOption()
}
