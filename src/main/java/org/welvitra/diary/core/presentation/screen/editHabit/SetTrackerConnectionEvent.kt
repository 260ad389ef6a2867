/*
 * Serializable edit-habit event whose only data is one tracker string, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class SetTrackerConnectionEvent(val tracker: String?) : EditHabitEvent()
