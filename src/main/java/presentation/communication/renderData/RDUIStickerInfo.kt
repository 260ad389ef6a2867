/*
 * Immutable kotlinx-serializable sticker record holding an entity string, resource and rotation
 * value.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIStickerInfo(
    val entity: String,
    val resource: RDUIStickerResource,
    val rotation: Double,
)
