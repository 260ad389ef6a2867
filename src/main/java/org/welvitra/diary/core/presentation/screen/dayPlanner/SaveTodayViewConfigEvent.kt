/*
 * Serializable day-planner event whose only payload is a today planner view configuration.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import kotlinx.serialization.Serializable
import serializable.TodayPlannerViewConfigSerializable

@Serializable
data class SaveTodayViewConfigEvent(
    val config: TodayPlannerViewConfigSerializable
) : DayPlannerEvent()
