/*
 * Result that carries the refreshed UIHabit after a habit update.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.support.UIHabit

data class HabitUpdated(val uiHabit: UIHabit): Result()
