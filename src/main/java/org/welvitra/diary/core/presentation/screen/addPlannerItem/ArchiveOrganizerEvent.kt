/*
 * Serializable AddPlannerItemEvent that carries one organizer as an ItemSerializable payload.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ArchiveOrganizerEvent(val organizer: ItemSerializable):  AddPlannerItemEvent()
