/*
 * Edit-habit event with no payload; as a Kotlin object it has one shared instance, so the type
 * alone identifies it.
 */
package org.welvitra.diary.feature.editHabit

object IncreaseSlotsPerDayEvent : EditHabitEvent()
