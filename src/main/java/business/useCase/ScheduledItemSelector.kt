/*
 * Stateless function object that returns the result of calling select on the given item.
 */
package business.useCase

import entity.entityData.ScheduledItemData

private class ScheduledItemSelector : Function1<ScheduledItemData, ScheduledItemData> {
    override fun invoke(p1: ScheduledItemData): ScheduledItemData {
        return p1.select()
    }
}
