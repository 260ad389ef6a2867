/*
 * Result that carries the updated UIHabit, compared by value.
 */
package org.welvitra.diary.feature.habit

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.habit.UIHabit

data class HabitUpdated(val uiHabit: UIHabit): Result()
