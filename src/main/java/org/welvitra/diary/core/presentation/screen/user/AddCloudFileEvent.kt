/*
 * Serializable UserEvent describing a cloud file by URL and name, with optional length and folder
 * and a list of organizer items.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddCloudFileEvent(
    val url: String,
    val fileName: String,
    val fileLength: Long?,
    val folder: String?,
    val organizers: List<ItemSerializable>,
): UserEvent()
