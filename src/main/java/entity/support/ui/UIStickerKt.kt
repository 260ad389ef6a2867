/*
 * Builds a UISticker from a Sticker once its resource resolves to a UI resource.
 */
package entity.support.ui

import entity.Sticker
import entity.ui.toUIStickerResource
import org.welvitra.diary.core.data.Repositories

suspend fun Sticker.toUISticker(repositories: Repositories, detailed: Boolean = false): UISticker? {
    val resource = this.resource.toUIStickerResource(repositories)
    // An unresolved resource gives no sticker, so callers must handle null.
    if (resource == null) return null

    return UISticker(this, description, resource, source)
}
