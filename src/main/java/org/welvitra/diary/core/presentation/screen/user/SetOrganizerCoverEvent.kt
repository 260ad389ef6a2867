/*
 * Serializable UserEvent that pairs an organizer item with a photo string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetOrganizerCoverEvent(
    val organizer: ItemSerializable,
    val photo: String
) : UserEvent()
