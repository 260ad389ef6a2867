/*
 * A serializable UserEvent whose payload is a list of items, with their sequence carried as given.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ReorderEntitiesEvent(val newOrder: List<ItemSerializable>): UserEvent()
