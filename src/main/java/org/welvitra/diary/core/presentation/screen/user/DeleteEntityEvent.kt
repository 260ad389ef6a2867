/*
 * The single-entity counterpart of DeleteEntitiesEvent: a serializable UserEvent that holds one
 * whole ItemSerializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteEntityEvent(val entity: ItemSerializable): UserEvent()
