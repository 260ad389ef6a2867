/*
 * Serializable user event listing items of one folder type to move into an optional target folder.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.FolderPathSerializable
import serializable.FolderTypeSerializable

@Serializable
data class MoveFolderItemsEvent(
    val type: FolderTypeSerializable,
    val items: List<String>,
    val toFolder: FolderPathSerializable?
): UserEvent()
