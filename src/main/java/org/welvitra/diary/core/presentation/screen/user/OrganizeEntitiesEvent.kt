/*
 * Serializable user event that carries three lists of serializable items, named entities, add and
 * remove.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class OrganizeEntitiesEvent(
    val entities: List<ItemSerializable>,
    val add: List<ItemSerializable>,
    val remove: List<ItemSerializable>,
    ) : UserEvent()
