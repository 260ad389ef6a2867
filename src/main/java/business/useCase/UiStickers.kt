/*
 * Converts stored stickers into UI options concurrently, each conversion reading the repositories
 * held by the GetLastUsed use case.
 */
package business.useCase

import component.sticker.StickerOption
import entity.Sticker
import entity.ui.UIStickerOption
import entity.ui.toUIStickerOptionDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun (CoroutineScope).uiStickers(sorted: List<Sticker>, used: StickerUseCase.GetLastUsed): List<UIStickerOption.Database> {
    return sorted.map { sticker ->
        async {
            // Conversions that return null are dropped after awaiting, so the list may be shorter
            // than sorted but keeps its order.
            StickerOption.Database(sticker).toUIStickerOptionDatabase(used.repositories)
        }
    }
        .awaitAll().filterNotNull()
}
