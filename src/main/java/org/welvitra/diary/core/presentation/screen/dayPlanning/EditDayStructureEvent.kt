/*
 * Serializable day-planning event that carries a date and the day structure to apply to that date.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.DayStructureSerializable

@Serializable
data class EditDayStructureEvent(val date: DateTimeDateSerializable, val dayStructure: DayStructureSerializable) : DayPlanningEvent()
