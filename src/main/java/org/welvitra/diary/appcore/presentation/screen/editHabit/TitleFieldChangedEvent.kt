/*
 * Edit-habit event carrying the title text as a String, with no validation here.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class TitleFieldChangedEvent(val title: String) : EditHabitEvent()
