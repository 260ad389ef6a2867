/*
 * Serializable user event naming one collection item and the items to add as its relations.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CollectionItemIdSerializable

/**
 * Neither field has a default, so serialized input must supply both item and toAdd.
 */
@Serializable
data class AddCollectionItemRelationsEvent(
    val item: CollectionItemIdSerializable,
    val toAdd: List<CollectionItemIdSerializable>
)
    : UserEvent()
