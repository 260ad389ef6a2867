/*
 * Edit-habit event holding a single Color value for the edited habit.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.support.Color

data class SetColorEvent(val color: Color): EditHabitEvent()
