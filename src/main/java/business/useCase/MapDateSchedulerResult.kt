/*
 * Ignores a save result and returns the captured scheduler, so a save step can emit the saved
 * entity.
 */
package business.useCase

import entity.DateScheduler

import operation.UpdateEntityResult

internal class MapDateSchedulerResult(
    private val dateScheduler: DateScheduler
): (UpdateEntityResult) -> DateScheduler {

    override fun invoke(p1: UpdateEntityResult): DateScheduler {
        return dateScheduler
    }
}
