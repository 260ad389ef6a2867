package business.useCase

import entity.ScheduledDateItem
import operation.UpdateDatabaseResult

class PrepareForCalendarSessionEntityResult(val entity: ScheduledDateItem) : (UpdateDatabaseResult) -> ScheduledDateItem {
    /**
     * Ignores the database result and returns the entity captured at construction.
     */
    override fun invoke(p1: UpdateDatabaseResult): ScheduledDateItem = entity
}
