/*
 * Names the organizer to remove the selected timeline entries from and the one to add them to.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class MoveSelectedItemsEvent(
        val fromOrganizer: ItemSerializable,
        val toOrganizer: ItemSerializable
)
    :NewTimelineEvent()
