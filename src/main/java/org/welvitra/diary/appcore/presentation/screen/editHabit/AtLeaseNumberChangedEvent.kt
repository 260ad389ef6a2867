/*
 * Edit-habit event carrying a single integer number as its payload.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class AtLeaseNumberChangedEvent(val number: Int): EditHabitEvent()
