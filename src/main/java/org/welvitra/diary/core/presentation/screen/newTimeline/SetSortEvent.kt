/*
 * Serializable timeline event whose only data is the Boolean dateCreatedAscending flag.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
data class SetSortEvent(val dateCreatedAscending: Boolean) : NewTimelineEvent()
