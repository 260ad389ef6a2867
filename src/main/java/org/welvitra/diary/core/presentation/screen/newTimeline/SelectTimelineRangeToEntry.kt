/*
 * Serializable new-timeline event whose only field is an entry string.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
data class SelectTimelineRangeToEntry(
    val entry: String
) : NewTimelineEvent()
