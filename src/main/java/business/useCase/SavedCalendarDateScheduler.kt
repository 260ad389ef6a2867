/*
 * A map step that drops the save result and emits the calendar scheduler this was created with.
 */
package business.useCase

import entity.DateScheduler
import operation.UpdateEntityResult

class SavedCalendarDateScheduler(private val dateScheduler: DateScheduler) : (UpdateEntityResult) -> DateScheduler {
    override fun invoke(p1: UpdateEntityResult): DateScheduler {
        return dateScheduler
    }

}
