/*
 * Builds sticker-to-time pairs with one aiding query per sticker, run as coroutines in the
 * caller's scope, in the shape the descending time comparator orders.
 */
package business.useCase

import com.soywiz.klock.DateTime
import entity.Sticker
import entity.support.aiding.AidingInfo
import entity.toItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.welvitra.diary.core.data.QueryBuilder

// Pairs each sticker with the time of its last-used aiding, looked up concurrently.
private suspend fun (CoroutineScope).stickersWithTime(stickers: List<Sticker>, used: StickerUseCase.GetLastUsed): List<Pair<Sticker, DateTime?>> {
    // The output keeps the input order, because awaitAll returns results in the order the
    // deferreds were created.
    return stickers.map { sticker ->
        async {
            // Only the first aiding returned is read; if there is none, or its info is not a
            // LastUsed record, the time is null.
            used.repositories.aidings.queryDeprecated(QueryBuilder.lastUsedAidingOfItem(sticker.toItem()))
                .firstOrNull()?.info
                .let { it as? AidingInfo.LastUsed }
                .let { sticker to it?.time }
        }
    }
        .awaitAll()
}
