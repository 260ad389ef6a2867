/*
 * Event for the schedule-habit screen that carries the date to load in serializable form.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class LoadEvent(
    val date: DateTimeDateSerializable
) : ScheduleHabitEvent()
