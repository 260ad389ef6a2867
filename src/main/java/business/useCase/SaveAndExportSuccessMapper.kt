/*
 * Converts the UI calendar session produced after an export into the Success result, pairing the
 * UI object with data derived from its underlying entity through toData.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar
import entity.entityData.toData
import entity.support.ui.UIScheduledDateItem

internal object SaveAndExportSuccessMapper : (UIScheduledDateItem.CalendarSession) -> SaveAndExportSessionToGoogleCalendar.Success {
    override fun invoke(it: UIScheduledDateItem.CalendarSession): SaveAndExportSessionToGoogleCalendar.Success {
        return SaveAndExportSessionToGoogleCalendar.Success(
            it, it.entity.toData()
        )
    }

}
