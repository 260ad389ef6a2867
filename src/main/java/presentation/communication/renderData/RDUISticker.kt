package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sticker for render
 *
 * [entity] - item this sticker belongs to
 * [displayingTitle] - title shown for the sticker
 * [description] - sticker description
 * [resource] - sticker resource
 */
@Serializable
data class RDUISticker(
    override val entity: RDItem,
    override val displayingTitle: String = "Sticker",
    val description: String,
    val resource: RDUIStickerResource
) : RDUIEntity()
