/*
 * Turns a list of Tracker entities into UITrackers, loading all of them concurrently within the
 * caller's coroutine scope.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Tracker
import entity.support.ui.UITracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadUITrackers(trackerEntities: List<Tracker>, options: TimelineUseCase.LoadAddToPastDayOptions): List<UITracker> {
    return trackerEntities.map {
        // Each tracker gets its own async child; awaitAll keeps input order, returns empty for
        // empty input, and rethrows the first failure.
        async { loadUITracker(it, options) }
    }.awaitAll()
}
