/*
 * Event asking the week planner to load the plan for one serializable week.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import kotlinx.serialization.Serializable
import serializable.DateTimeWeekSerializable

@Serializable
data class LoadEvent(val week: DateTimeWeekSerializable): WeekPlannerEvent()
