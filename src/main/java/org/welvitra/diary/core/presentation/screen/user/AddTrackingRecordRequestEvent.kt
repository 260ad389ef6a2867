/*
 * A kotlinx-serializable user event that pairs a tracker string with a date, both encoded with it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class AddTrackingRecordRequestEvent(
    val tracker: String,
    val date: DateTimeDateSerializable
): UserEvent()
