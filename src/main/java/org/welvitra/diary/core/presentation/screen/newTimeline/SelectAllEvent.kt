/*
 * Serializable new-timeline event with no payload; as an object, every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable

@Serializable
object SelectAllEvent : NewTimelineEvent()
