package business.useCase

import entity.ScheduledDateItem

import operation.UpdateDatabaseResult

internal class SaveNewCalendarSessionConstant(private val entity: ScheduledDateItem) : (UpdateDatabaseResult) -> ScheduledDateItem {
    override fun invoke(it: UpdateDatabaseResult): ScheduledDateItem {
        // Discards the save result and passes on the entity that was saved.
        return entity
    }

}
