/*
 * Serializable user event asking to schedule a planner item from a list of subtask node strings,
 * carrying the schedule, a target type, a nullable order and an openOnDone flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateAndTimeSerializable
import serializable.SubtaskScheduleTargetTypeSerializable

@Serializable
data class SchedulePlannerItemFromSubtaskNodesEvent(
        val nodes: List<String>,
        val schedule: SchedulingDateAndTimeSerializable,
        val target: SubtaskScheduleTargetTypeSerializable,
        val order: Double?,
        val openOnDone: Boolean,
): UserEvent()
