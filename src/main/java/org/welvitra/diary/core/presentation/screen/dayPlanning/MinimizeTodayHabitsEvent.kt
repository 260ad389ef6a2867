/*
 * Serializable DayPlanningEvent subtype holding one boolean minimize flag, encodable through
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import kotlinx.serialization.Serializable

@Serializable
data class MinimizeTodayHabitsEvent(val minimize: Boolean): DayPlanningEvent()
