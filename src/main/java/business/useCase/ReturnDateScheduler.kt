package business.useCase

import entity.DateScheduler

import operation.UpdateDatabaseResult

internal class ReturnDateScheduler(private val dateScheduler: DateScheduler): (UpdateDatabaseResult) -> DateScheduler {
    /**
     * Ignores the database result and returns the scheduler captured at construction.
     */
    override fun invoke(p1: UpdateDatabaseResult): DateScheduler {
        return dateScheduler
    }
}
