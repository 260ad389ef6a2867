/*
 * Maps each UI stage filter choice one-to-one onto the serializable filter object of the same
 * name.
 */
@file:JvmName("RDTaskStageFilterOptionKt")

package presentation.communication.renderData

import ui.TaskStageFilterOption

/**
 * With no else branch, this compiles only while every option subtype is matched, so a new option
 * must be mapped here too.
 */
fun TaskStageFilterOption.toRD(): RDTaskStageFilterOption = when(this) {
    is TaskStageFilterOption.Idea -> RDTaskStageFilterOption.Idea
    is TaskStageFilterOption.Todo -> RDTaskStageFilterOption.Todo
    is TaskStageFilterOption.Active -> RDTaskStageFilterOption.Active
    is TaskStageFilterOption.Inactive -> RDTaskStageFilterOption.Inactive
    is TaskStageFilterOption.Finalized -> RDTaskStageFilterOption.Finalized
}
