/*
 * Converts each Tenor sticker in a search result to a UI option. All conversions run concurrently,
 * and the results come back in the original order.
 */
package business.useCase

import component.sticker.StickerOption
import component.sticker.TenorGetStickersResult
import entity.ui.UIStickerOption
import entity.ui.toUIStickerOptionTenor
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun searchTenorStickers(result: TenorGetStickersResult): List<UIStickerOption.Tenor>
     = coroutineScope {
    result.stickers
        .map { StickerOption.Tenor(it) }
        .map { async { it.toUIStickerOptionTenor() } }
        .awaitAll()
}
