/*
 * Serializable UserEvent carrying a folder's type, its source path and a destination path that may
 * be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.FolderPathSerializable
import serializable.FolderTypeSerializable

@Serializable
data class MoveFolderEvent(
        val type: FolderTypeSerializable,
        val from: FolderPathSerializable,
        val to: FolderPathSerializable?
) : UserEvent()
