/*
 * A kotlinx.serialization-encodable UserEvent that carries one item together with a title string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RenameEntityEvent(val entity: ItemSerializable, val title: String): UserEvent()
