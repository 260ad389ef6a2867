/*
 * Captures one PastUnfinishedScheduledItemResolution and exposes it as a function, so that same
 * resolution is applied through resolve to whatever item is passed in.
 */
package business.useCase

import business.data.planner.PastUnfinishedScheduledItemResolution

import entity.entityData.ScheduledItemData

private class PastUnfinishedItemResolver(
    private val resolution: PastUnfinishedScheduledItemResolution
) : Function1<ScheduledItemData, ScheduledItemData> {
    override fun invoke(p1: ScheduledItemData): ScheduledItemData {
        return p1.resolve(resolution)
    }
}
