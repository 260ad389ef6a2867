/*
 * Defines a serializable user event carrying node strings, a schedule, an optional order and a
 * boolean flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateAndTimeSerializable

/**
 * Each property type, the schedule included, must itself be serializable.
 */
@Serializable
data class AddCalendarSessionFromSubtaskNodesEvent(val nodes: List<String>,
                                                   val schedule: SchedulingDateAndTimeSerializable,
                                                   val order: Double?,
                                                   val openOnDone: Boolean): UserEvent()
