package business.useCase

import entity.DateScheduler
import operation.UpdateDatabaseResult

/**
 * Discards the update result so a save chain emits the saved scheduler.
 */
class DateSchedulerForResult (private val dateScheduler: DateScheduler) : (UpdateDatabaseResult) -> DateScheduler {
    override fun invoke(p1: UpdateDatabaseResult): DateScheduler {
        return dateScheduler
    }

}
