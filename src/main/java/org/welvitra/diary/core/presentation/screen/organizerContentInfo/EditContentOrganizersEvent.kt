/*
 * Declares a serializable content-info event that carries the items to add, the items to remove
 * and the entity models the edit touches.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import kotlinx.serialization.Serializable
import serializable.EntityModelSerializable
import serializable.ItemSerializable

@Serializable
data class EditContentOrganizersEvent(
        val add: List<ItemSerializable>,
        val remove: List<ItemSerializable>,
        val affectedModels: List<EntityModelSerializable>
) : OrganizerContentInfoEvent()
