/*
 * Serializable UserEvent subtype carrying a file string, a boolean flag and a folder path that may
 * be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.FolderPathSerializable

@Serializable
data class ToggleShowFileInFileManagerEvent(val file: String, val showInFileManager: Boolean, val folder: FolderPathSerializable?): UserEvent()
