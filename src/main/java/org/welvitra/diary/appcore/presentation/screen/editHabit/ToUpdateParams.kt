/*
 * Result wrapping a single EditHabitParams value, the only data it carries.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateParams(val params: EditHabitParams) : Result()
