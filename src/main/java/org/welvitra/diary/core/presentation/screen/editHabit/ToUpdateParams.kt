/*
 * Result that wraps a single EditHabitParams value so it can be passed on as a Result.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.core.component.architecture.Result

data class ToUpdateParams(
    val params: EditHabitParams
): Result()
