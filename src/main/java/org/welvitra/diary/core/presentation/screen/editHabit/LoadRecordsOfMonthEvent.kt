/*
 * An edit-habit event that pairs a habit string with a month, marked serializable so
 * kotlinx.serialization can encode it.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable

@Serializable
data class LoadRecordsOfMonthEvent(
    val habit: String,
    val month: DateTimeMonthSerializable,
) : EditHabitEvent()
