/*
 * Serializable timeline event with no data, declared as a singleton object.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent : NewTimelineEvent()
