/*
 * Serializable timeline event whose only data is the entry String.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
data class ToggleSelectionForTimelineEntry(val entry: String) : NewTimelineEvent()
