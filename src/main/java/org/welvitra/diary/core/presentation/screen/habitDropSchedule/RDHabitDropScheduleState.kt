/*
 * Immutable render-data snapshot of the habit drop schedule state, using the RD counterpart of
 * each UI type. toRD builds it and toMap flattens it. Nullable fields match the view state, and
 * isLoading must always be given.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIHabit
import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.RDUITimeOfDay

data class RDHabitDropScheduleState(
        val schedulers: List<RDUIScheduler>,
        val uncoveredSubtasks: List<RDUIEmbedding.SubtaskNode.Subtask.Habit>,
        val habit: RDUIHabit?,
        val date: RDDateTimeDate,
        val timeOfDay: RDUITimeOfDay?,
        val order: Double?,
        val isLoading: Boolean
) : RDState()
