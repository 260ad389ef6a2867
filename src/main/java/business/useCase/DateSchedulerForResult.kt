/*
 * Maps a save result back to the scheduler that was saved, ignoring what the result holds.
 */
package business.useCase

import entity.DateScheduler
import operation.UpdateEntityResult

class DateSchedulerForResult (private val dateScheduler: DateScheduler) : (UpdateEntityResult) -> DateScheduler {
    override fun invoke(p1: UpdateEntityResult): DateScheduler {
        return dateScheduler
    }

}
