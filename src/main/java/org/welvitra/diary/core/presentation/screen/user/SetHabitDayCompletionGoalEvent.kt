/*
 * Serializable user event that sets a habit's nullable day completion goal, with a flag for
 * applying it to past records.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetHabitDayCompletionGoalEvent(val habit: String, val dayCompletion: Int?, val applyChangesToPastRecords: Boolean): UserEvent()
