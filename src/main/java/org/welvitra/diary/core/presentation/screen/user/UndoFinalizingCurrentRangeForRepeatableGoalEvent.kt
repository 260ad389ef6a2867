/*
 * Serializable user event whose only data is a goal string.
 */
package org.welvitra.diary.core.presentation.screen.user

@kotlinx.serialization.Serializable
data class UndoFinalizingCurrentRangeForRepeatableGoalEvent (val goal: String) : UserEvent()
