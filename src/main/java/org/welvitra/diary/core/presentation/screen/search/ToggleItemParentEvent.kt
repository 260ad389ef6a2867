/*
 * Search event whose only payload is a serializable item, named parent.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ToggleItemParentEvent(val parent: ItemSerializable): SearchEvent()
