/*
 * Serializable day-planner event whose single Boolean field carries the minimize flag.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import kotlinx.serialization.Serializable

@Serializable
data class MinimizeTodayHabitsEvent(val minimize: Boolean): DayPlannerEvent()
