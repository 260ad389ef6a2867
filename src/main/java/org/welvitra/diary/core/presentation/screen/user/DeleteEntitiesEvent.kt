/*
 * A serializable UserEvent that carries a list of ItemSerializable entities to delete in one
 * event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteEntitiesEvent(val entities: List<ItemSerializable>): UserEvent()
