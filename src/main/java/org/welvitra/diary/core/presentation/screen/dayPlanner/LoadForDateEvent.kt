/*
 * A serializable day-planner event that names the date whose plan should be loaded.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class LoadForDateEvent(val date: DateTimeDateSerializable) : DayPlannerEvent()
