/*
 * Serializable HabitEvent variant carrying a single nullable tracker string.
 */
package org.welvitra.diary.core.presentation.screen.habit

import kotlinx.serialization.Serializable

@Serializable
data class SetTrackerConnectionEvent(val tracker: String?): HabitEvent()
