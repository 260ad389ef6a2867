/*
 * A kotlinx-serializable UserEvent subtype that bundles one entity model, the details of a new
 * item and a list of device files.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DeviceFileInfoSerializable
import serializable.EntityModelSerializable
import serializable.NewItemInfoSerializable

@Serializable
data class PrepareMediaForNewItemEvent(
        val forModel: EntityModelSerializable,
        val newItemInfo: NewItemInfoSerializable,
        val files: List<DeviceFileInfoSerializable>
): UserEvent()
