/*
 * Pairs a sticker's id and rotation with its displayable resource, loading the sticker through the
 * repositories.
 */
package entity.ui

import entity.support.StickerInfo
import org.welvitra.diary.core.data.Repositories

data class UIStickerInfo(val entity: String, val resource: UIStickerResource, val rotation: Double)

suspend fun StickerInfo.toUIStickerInfo(repositories: Repositories): UIStickerInfo? {
    /**
     * The argument is the receiver's sticker id. After this line the local shadows it, hence
     * this.sticker below.
     */
    val sticker = repositories.stickers.getItem(sticker) ?: return null
    val resource = sticker.resource.toUIStickerResource(repositories) ?: return null
    return UIStickerInfo(
        entity = this.sticker,
        resource = resource,
        rotation = rotation
    )
}
