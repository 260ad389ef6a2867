/*
 * Maps sticker options to UI options: Tenor wraps its data as is, while Database resolves its
 * resource through the repositories.
 */
package entity.ui

import component.sticker.StickerOption
import org.welvitra.diary.core.data.Repositories

suspend fun StickerOption.Tenor.toUIStickerOptionTenor(): UIStickerOption.Tenor {
    return UIStickerOption.Tenor(data)
}

suspend fun StickerOption.Database.toUIStickerOptionDatabase(repositories: Repositories): UIStickerOption.Database? {
    // If the resource resolves to null, the whole option becomes null.
    return resource.toUIStickerDisplayingResource(repositories)?.let { UIStickerOption.Database(entity, it) }
}
