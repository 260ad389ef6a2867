/*
 * Models a selectable sticker as a sealed set of options, each carrying the resource used to
 * display it.
 */
package component.sticker

import entity.Sticker
import entity.support.StickerDisplayingResource
import entity.support.StickerSource
import entity.support.toStickerDisplayingResource

sealed class StickerOption(
    open val resource: StickerDisplayingResource
) {
    data class Database(
        val entity: String,
        override val resource: StickerDisplayingResource,
    ) : StickerOption(resource) {
        /**
         * Builds an option from a stored sticker: its id, and its resource converted using the
         * sticker's source.
         */
        constructor(entity: Sticker) : this(
            entity = entity.id,
            resource = entity.resource.toStickerDisplayingResource(entity.source)
        )
    }
    data class Tenor(val data: TenorStickerData): StickerOption(
        StickerDisplayingResource.Tenor(StickerSource.Tenor(data.id), data)
    )
}
