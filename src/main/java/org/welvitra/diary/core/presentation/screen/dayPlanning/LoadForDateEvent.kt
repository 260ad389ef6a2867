/*
 * Serializable DayPlanningEvent subtype carrying a single DateTimeDateSerializable date, encodable
 * through kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class LoadForDateEvent(val date: DateTimeDateSerializable): DayPlanningEvent()
