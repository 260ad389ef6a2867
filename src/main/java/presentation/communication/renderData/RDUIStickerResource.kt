/*
 * Serializable render data for a sticker, which is either raw SVG text or an RDUIAsset, so every
 * consumer has to handle both cases.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIStickerResource {
    @Serializable
    data class SVG(val svg: String): RDUIStickerResource()
    @Serializable
    data class Asset(val asset: RDUIAsset): RDUIStickerResource()
}
