/*
 * Serializable value bundling note identifier, renderer version, canvas size and background hash;
 * data class equality compares all five fields.
 */
package presentation.screen.whiteboardThumbnail

import kotlinx.serialization.Serializable

@Serializable
data class WhiteboardThumbnailConfigs(
    val noteId: String,
    val rendererVersion: String,
    val canvasWidth: Double,
    val canvasHeight: Double,
    val backgroundHash: String,
)
