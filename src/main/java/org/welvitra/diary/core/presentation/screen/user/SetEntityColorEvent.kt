/*
 * User event carrying an item and a color for it, where a null color is permitted.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ItemSerializable

@Serializable
data class SetEntityColorEvent(val color: ColorSerializable?, val entity: ItemSerializable): UserEvent()
