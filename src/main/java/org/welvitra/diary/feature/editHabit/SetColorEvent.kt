/*
 * Edit-habit event carrying a color as a String; this class does not check its format.
 */
package org.welvitra.diary.feature.editHabit

data class SetColorEvent(val color: String) : EditHabitEvent()
