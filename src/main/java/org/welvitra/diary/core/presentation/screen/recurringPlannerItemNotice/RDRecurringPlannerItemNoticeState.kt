/*
 * Immutable render state that extends RDState and holds the current and next subtasks, two lists
 * of valid UI items, a header title, two flags and an optional habitId.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIItem

/**
 * All properties are val, so a change means building a new instance, usually with copy; equality
 * compares all eight properties.
 */
data class RDRecurringPlannerItemNoticeState(
    val currentSubtask: RDUIEmbedding.SubtaskNode.Subtask?,
    val nextSubtask: RDUIEmbedding.SubtaskNode.Subtask?,
    val sectionPath: List<RDUIItem.Valid>,
    val linkedCollections: List<RDUIItem.Valid>,
    val isLoading: Boolean,
    val headerTitle: String,
    val hasUpcomingInstance: Boolean,
    val habitId: String?
) : RDState()
