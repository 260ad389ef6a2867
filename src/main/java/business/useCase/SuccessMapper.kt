/*
 * Builds the PrepareForCalendarSession success value. It pairs the scheduler with the UI session's
 * entity converted to data and with the UI session object itself, so the entity data always
 * mirrors the saved session.
 */
package business.useCase

import entity.DateScheduler
import entity.entityData.toData
import entity.support.ui.UIScheduledDateItem

class SuccessMapper(private val dateSchedulerNN: DateScheduler) : (UIScheduledDateItem.CalendarSession) -> DateSchedulerUseCase.PrepareForCalendarSession.Success {
    override fun invoke(uiCalendarSession: UIScheduledDateItem.CalendarSession): DateSchedulerUseCase.PrepareForCalendarSession.Success {
        return DateSchedulerUseCase.PrepareForCalendarSession.Success(
            dateSchedulerNN,
            uiCalendarSession.entity.toData(),
            uiCalendarSession
        )
    }

}
