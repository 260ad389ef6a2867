/*
 * Ignores the update result and returns the scheduler it was built with, letting a save chain
 * yield that scheduler.
 */
package business.useCase

import entity.DateScheduler

import operation.UpdateEntityResult

internal class ReturnDateScheduler(private val dateScheduler: DateScheduler): (UpdateEntityResult) -> DateScheduler {
    override fun invoke(p1: UpdateEntityResult): DateScheduler {
        return dateScheduler
    }
}
