/*
 * A UserEvent carrying an id, scheduled date item data and two boolean flags, encodable with
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class SaveCalendarSessionEvent(
    val id: String,
    val data: ScheduledDateItemDataSerializable,
    val doneEditing: Boolean,
    val isNew: Boolean
): UserEvent()
