/*
 * Declares a serializable user event carrying entity data as a string together with an
 * ItemSerializable entity.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SaveAndViewEntityEvent(
        val entityData: String,
        val entity: ItemSerializable
): UserEvent()
