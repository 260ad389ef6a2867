/*
 * Single shared event with no payload that marks the habit as not finished.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

object MarkAsNotFinishedEvent : EditHabitEvent()
