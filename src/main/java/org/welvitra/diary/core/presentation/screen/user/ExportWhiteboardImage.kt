/*
 * Serializable UserEvent subtype holding a file path and title for exporting a whiteboard image.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ExportWhiteboardImage(val filePath: String, val title: String): UserEvent()
