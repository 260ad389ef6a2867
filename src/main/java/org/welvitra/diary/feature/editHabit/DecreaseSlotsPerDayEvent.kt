/*
 * Singleton EditHabitEvent with no data, so every send shares one instance.
 */
package org.welvitra.diary.feature.editHabit

object DecreaseSlotsPerDayEvent: EditHabitEvent()
