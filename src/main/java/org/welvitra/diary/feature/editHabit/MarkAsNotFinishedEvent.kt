/*
 * Edit-habit event with no payload; being a Kotlin object, it exists as a single instance that all
 * senders share.
 */
package org.welvitra.diary.feature.editHabit

object MarkAsNotFinishedEvent : EditHabitEvent()
