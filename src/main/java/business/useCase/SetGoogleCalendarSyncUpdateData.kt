/*
 * Copies the use case's sync value onto the given scheduler data, changing that object in place.
 */
package business.useCase

import entity.entityData.DateSchedulerData

class SetGoogleCalendarSyncUpdateData(val useCase: DateSchedulerUseCase.SetGoogleCalendarSync) : (DateSchedulerData) -> Unit {
    override fun invoke(p1: DateSchedulerData) {
        p1.sync = useCase.sync
    }
}
