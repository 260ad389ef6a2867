/*
 * Result subtype wrapping one UIHabit; data class equality compares that habit.
 */
package org.welvitra.diary.core.presentation.screen.habit

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.support.UIHabit

data class HabitUpdated(val uiHabit: UIHabit): Result()
