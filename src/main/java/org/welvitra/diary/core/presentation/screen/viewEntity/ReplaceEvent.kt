/*
 * A serializable view-entity event carrying a replacement item, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ReplaceEvent(val entity: ItemSerializable?) : ViewEntityEvent()
