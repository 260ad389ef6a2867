/*
 * Ignores the save result and returns the entity fixed at construction, so the stream continues
 * with the saved item.
 */
package business.useCase

import entity.ScheduledDateItem

import operation.UpdateEntityResult

internal class SaveNewCalendarSessionConstant(private val entity: ScheduledDateItem) : (UpdateEntityResult) -> ScheduledDateItem {
    override fun invoke(it: UpdateEntityResult): ScheduledDateItem {
        return entity
    }

}
