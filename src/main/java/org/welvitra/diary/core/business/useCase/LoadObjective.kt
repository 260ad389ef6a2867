package org.welvitra.diary.core.business.useCase

import entity.Objective
import entity.support.Item
import org.welvitra.diary.core.data.getItem

/**
 * Resolves one objective reference through the planner use case's repositories; null when it is
 * no longer stored.
 */
internal suspend fun loadObjective(planner: EntityUseCase.LoadDefaultValuesNewPlannerItem, item: Item<Objective>): Objective? {
    return planner.repositories.getItem(item)
}
