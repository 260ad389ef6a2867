/*
 * Sticker choices for rendering, each exposing a display resource: stored ones carry an entity id,
 * Tenor ones carry preview data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIStickerOption(open val resource: RDUIStickerDisplayingResource) {

    data class Database(
        val entity: String,
        override val resource: RDUIStickerDisplayingResource
    ): RDUIStickerOption(resource)
    data class Tenor(
        val preview: RDTenorStickerData,
        override val resource: RDUIStickerDisplayingResource
    ): RDUIStickerOption(resource)
}
