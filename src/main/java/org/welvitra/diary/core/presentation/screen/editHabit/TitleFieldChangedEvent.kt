/*
 * Edit-habit event whose only value is the new title string.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

data class TitleFieldChangedEvent(val title: String): EditHabitEvent()
