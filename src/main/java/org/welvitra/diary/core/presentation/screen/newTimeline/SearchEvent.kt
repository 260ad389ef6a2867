/*
 * Serializable new-timeline event whose only field is a search text.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
data class SearchEvent(
    val text: String
) : NewTimelineEvent()
