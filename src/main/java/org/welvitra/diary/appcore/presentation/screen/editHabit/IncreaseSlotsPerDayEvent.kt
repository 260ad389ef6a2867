/*
 * Single shared event with no payload that asks for another slot per day.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

object IncreaseSlotsPerDayEvent : EditHabitEvent()
