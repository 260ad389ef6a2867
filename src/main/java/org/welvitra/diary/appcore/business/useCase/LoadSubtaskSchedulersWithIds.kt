package org.welvitra.diary.appcore.business.useCase

import entity.Scheduler
import entity.support.ui.UIScheduler
import entity.support.ui.toUIScheduler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Convert the matched scheduler entities to `(UIScheduler, ids)` pairs, in parallel.
 *
 * One child coroutine is launched per scheduler via `async`, with `awaitAll()` collecting the
 * results. The returned list preserves the input order of [matched].
 *
 * The UI models are built via `toUIScheduler(repositories)`.
 */
internal suspend fun OrganizerUseCase.LoadSubtaskSchedulers.loadSubtaskSchedulersWithIds(
    matched: List<Pair<Scheduler, Set<String>>>
): List<Pair<UIScheduler, Set<String>>> = coroutineScope {
    // The ids set is paired inside the same async block as its scheduler, so each result keeps the
    // ids matched to it. Any failure cancels all siblings.
    matched
        .map { (scheduler, ids) -> async { scheduler.toUIScheduler(repositories) to ids } }
        .awaitAll()
}
