/*
 * Serializable UserEvent reporting a finished entity edit: it carries the item, a data string, the
 * save, isNew and edited flags, and timeline info and a message, both of which may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.OnTimelineInfoSerializable

@Serializable
data class EditEntityDoneEvent(
    val entity: ItemSerializable,
    val data: String,
    val save: Boolean,
    val isNew: Boolean,
    val onTimelineInfo: OnTimelineInfoSerializable?,
    val edited: Boolean,
    val message: String?
): UserEvent() {
}
