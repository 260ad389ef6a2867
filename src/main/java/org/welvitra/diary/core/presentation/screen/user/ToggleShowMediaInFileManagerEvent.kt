/*
 * Serializable user event that carries a media file string and a boolean file-manager visibility
 * flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ToggleShowMediaInFileManagerEvent(
    val mediaFile: String,
    val showInFileManager: Boolean
) : UserEvent()
