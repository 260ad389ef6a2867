/*
 * Serializable event carrying a new folder's type, title, organizer items and parent id.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.FolderTypeSerializable
import serializable.ItemSerializable

@Serializable
data class NewFolderEvent(
    val type: FolderTypeSerializable,
    val parent: String?,
    val title: String,
    val organizers: List<ItemSerializable>
) : UserEvent()
