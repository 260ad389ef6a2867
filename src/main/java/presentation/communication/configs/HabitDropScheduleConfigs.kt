/*
 * Serializable data naming a habit and a date, with a time of day and an order that may be omitted
 * as null.
 */
package presentation.communication.configs

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TimeOfDaySerializable

@Serializable
data class HabitDropScheduleConfigs(
    val habit: String,
    val date: DateTimeDateSerializable,
    val timeOfDay: TimeOfDaySerializable? = null,
    val order: Double? = null
)
