/*
 * Converts a list of schedulers into UI schedulers concurrently, starting one async child per
 * scheduler in the receiver scope.
 */
package org.welvitra.diary.core.business.useCase

import entity.Scheduler
import entity.support.ui.UIScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadUISchedulers(schedulers: EntityUseCase.LoadHabitWithSchedulers, list: List<Scheduler>): List<UIScheduler> {
    // Results keep the list's order; an empty list gives an empty result, and any failing
    // conversion makes awaitAll throw.
    return list.map { async { loadUIScheduler(schedulers, it) } }.awaitAll()

}
