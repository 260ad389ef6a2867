/*
 * Ignores the update result and returns the entity given at construction, so the step yields that
 * scheduled item.
 */
package business.useCase

import entity.ScheduledDateItem
import operation.UpdateEntityResult

class PrepareForCalendarSessionEntityResult(val entity: ScheduledDateItem) : (UpdateEntityResult) -> ScheduledDateItem {
    override fun invoke(p1: UpdateEntityResult): ScheduledDateItem = entity
}
