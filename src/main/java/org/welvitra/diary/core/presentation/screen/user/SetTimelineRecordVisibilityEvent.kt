/*
 * Serializable user event pairing a string id with a TimelineVisibilitySerializable value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TimelineVisibilitySerializable

@Serializable
data class SetTimelineRecordVisibilityEvent(
    val id: String,
    val visibility: TimelineVisibilitySerializable
) : UserEvent()
