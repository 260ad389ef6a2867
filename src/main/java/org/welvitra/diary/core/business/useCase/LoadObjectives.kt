/*
 * Loads each allowed objective of the planner request concurrently, starting one async child per
 * reference in the receiver scope.
 */
package org.welvitra.diary.core.business.useCase

import entity.Objective
import entity.support.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadObjectives(planner: EntityUseCase.LoadDefaultValuesNewPlannerItem): List<Objective?> {
    // awaitAll keeps input order; objectives no longer stored come back as null, and a failing
    // load makes awaitAll throw.
    return planner.allowedObjectives.map { async { loadObjective(planner, it) } }.awaitAll()
}
