package business.useCase

import entity.DateScheduler

import operation.UpdateDatabaseResult

/**
 * Ignores the database result and emits the scheduler it was built with.
 */
internal class MapDateSchedulerResult(
    private val dateScheduler: DateScheduler
): (UpdateDatabaseResult) -> DateScheduler {

    override fun invoke(p1: UpdateDatabaseResult): DateScheduler {
        return dateScheduler
    }
}
