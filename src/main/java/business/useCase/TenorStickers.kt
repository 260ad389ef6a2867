/*
 * Turns a Tenor sticker result into UI sticker options, converting each sticker in its own
 * coroutine within the caller's scope.
 */
package business.useCase

import component.sticker.StickerOption
import component.sticker.TenorGetStickersResult
import entity.ui.UIStickerOption
import entity.ui.toUIStickerOptionTenor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun (CoroutineScope).tenorStickers(result: TenorGetStickersResult): List<UIStickerOption.Tenor> {
    // The results keep the order of result.stickers, and one failed conversion makes awaitAll
    // throw.
    return result.stickers.map { stickerData ->
        async {
            StickerOption.Tenor(stickerData).toUIStickerOptionTenor()
        }
    }.awaitAll()
}
