/*
 * HabitEvent carrying a month in serializable form, so kotlinx.serialization can encode the whole
 * event.
 */
package org.welvitra.diary.core.presentation.screen.habit

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable

@Serializable
data class MonthChangedEvent(val month: DateTimeMonthSerializable): HabitEvent()
