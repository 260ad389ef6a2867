/*
 * Converts timer-session rows to UI sessions concurrently, one async child per row, awaiting all
 * in input order.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.toUiTimerSessions(
    rows: List<Embedding.TimerSession>,
    parent: EmbeddingUseCase.ObserveTimerSessionEmbeddingsForParent
): List<UIEmbedding.TimerSession?> {
    return rows.map { row ->
        async {
            // The nullable cast keeps a null result as a null entry; a non-session result throws
            // ClassCastException.
            row.toUIEmbedding(parent.repositories) as UIEmbedding.TimerSession?
        }
    }.awaitAll()
}
