/*
 * Serializable UserEvent carrying a folder type, a list of item strings and a nullable toFolder
 * string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.FolderTypeSerializable

@Serializable
data class MoveFolderItems2Event(
        val type: FolderTypeSerializable,
        val items: List<String>,
        val toFolder: String?
) : UserEvent()
