/*
 * Turns a stage filter choice into the task stage types it covers, then into a query condition
 * matching any of them. Single and repeatable tasks have separate stage types, so one choice can
 * expand to several.
 */
package ui

import data.repository.QueryCondition
import entity.support.TaskStageType
import serializable.intValue

fun TaskStageFilterOption.getStageTypes(): List<TaskStageType> {
    // The branches use equality tests rather than type checks, so the compiler needs the else
    // branch.
    return when {
        this == TaskStageFilterOption.Idea ->
            listOf(TaskStageType.Single.Maybe.Idea)

        this == TaskStageFilterOption.Todo ->
            listOf(TaskStageType.Single.Maybe.ToDo)

        this == TaskStageFilterOption.Active ->
            listOf(
                TaskStageType.Single.Started.Active,
                TaskStageType.Repeatable.Active
            )

        this == TaskStageFilterOption.Inactive ->
            listOf(
                TaskStageType.Single.Started.Pending,
                TaskStageType.Repeatable.Pending,
                TaskStageType.Repeatable.Paused
            )


        this == TaskStageFilterOption.Finalized ->
            listOf(
                TaskStageType.Single.Started.Finalized.Done,
                TaskStageType.Single.Started.Finalized.Dismissed,
                TaskStageType.Repeatable.Finalized
            )

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Tests state_intValue against each type's intValue. For example, Active's two types become an OR
 * of two equality tests. An empty list returns null instead of an OR with no terms.
 */
fun List<TaskStageType>.toStateQueryCondition(): QueryCondition? {

    if (isEmpty()) {
        return null
    }

    return QueryCondition.orList(this.map {
        QueryCondition.equal(
            "state_intValue",
            it.intValue
        )
    })
}
