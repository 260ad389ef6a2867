/*
 * A Result, not an edit event, that carries a loaded Habit instance.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.habit.Habit

data class GotHabit(val habit: Habit) : Result()
