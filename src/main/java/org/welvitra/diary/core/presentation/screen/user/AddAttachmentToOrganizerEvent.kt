/*
 * Serializable user event that pairs an organizer item with the attachment to add to it;
 * kotlinx.serialization encodes both fields.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AttachmentSerializable
import serializable.ItemSerializable

@Serializable
data class AddAttachmentToOrganizerEvent(
        val organizer: ItemSerializable,
        val attachment: AttachmentSerializable
) : UserEvent()
