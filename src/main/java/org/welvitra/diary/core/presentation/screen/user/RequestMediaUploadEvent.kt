/*
 * A serializable user event asking for a single media item to be uploaded.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RequestMediaUploadEvent(
    val media: ItemSerializable
): UserEvent()
