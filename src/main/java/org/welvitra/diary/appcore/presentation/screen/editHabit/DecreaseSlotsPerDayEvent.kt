/*
 * Singleton edit-habit event with no payload, shared by every emission.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

object DecreaseSlotsPerDayEvent: EditHabitEvent()
