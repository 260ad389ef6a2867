package business.useCase

import entity.DateScheduler
import operation.UpdateDatabaseResult

/**
 * Maps the save result back to the scheduler that was saved.
 */
class SavedCalendarDateScheduler(private val dateScheduler: DateScheduler) : (UpdateDatabaseResult) -> DateScheduler {
    override fun invoke(p1: UpdateDatabaseResult): DateScheduler {
        return dateScheduler
    }

}
