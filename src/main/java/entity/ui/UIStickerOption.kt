/*
 * Choices offered when picking a sticker, each exposing the resource used to display it.
 */
package entity.ui

import component.sticker.TenorStickerData

sealed class UIStickerOption(open val resource: UIStickerDisplayingResource) {
    /**
     * Tenor derives its resource from its data, while Database takes a given one and overrides the
     * property with it.
     */
    data class Tenor(val data: TenorStickerData) : UIStickerOption(UIStickerDisplayingResource.Tenor(data))
    data class Database(val entity: String, override val resource: UIStickerDisplayingResource) : UIStickerOption(resource)
}
