/*
 * Defines a serializable UserEvent carrying a single ItemSerializable entity, with data-class
 * value equality.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ViewEntityEvent(val entity: ItemSerializable): UserEvent()
