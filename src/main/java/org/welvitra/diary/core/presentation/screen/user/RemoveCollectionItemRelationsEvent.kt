/*
 * A kotlinx-serializable UserEvent subclass that pairs a collection item's id with the list of
 * relation strings to remove from it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CollectionItemIdSerializable

@Serializable
data class RemoveCollectionItemRelationsEvent(
    val item: CollectionItemIdSerializable,
    val toRemove: List<String>
): UserEvent()
