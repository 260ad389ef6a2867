/*
 * Edit-habit event carrying the title text as a plain string.
 */
package org.welvitra.diary.feature.editHabit

data class TitleFieldChangedEvent(val title: String): EditHabitEvent()
