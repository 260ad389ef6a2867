/*
 * Result subtype that wraps a loaded Habit for the edit-habit feature.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.habit.Habit

data class GotHabit(val habit: Habit) : Result()
