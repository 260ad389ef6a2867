/*
 * Result that carries a full EditHabitParams value as its only payload.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateParams(val params: EditHabitParams): Result()
