/*
 * Serializable screen event that carries a single item in its serialized form.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadEvent(val organizer: ItemSerializable) : EntityMetadataEvent()
