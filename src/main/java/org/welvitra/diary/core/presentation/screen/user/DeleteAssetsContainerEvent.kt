/*
 * Serializable UserEvent subtype wrapping one ItemSerializable container, with value-based
 * data-class equality.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteAssetsContainerEvent(val container: ItemSerializable) : UserEvent()
