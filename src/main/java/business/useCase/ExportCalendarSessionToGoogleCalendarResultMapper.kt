/*
 * Turns an export API outcome into a use case result: a success carries the returned session, and
 * an error becomes Unsuccessful.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.ExportCalendarSessionToGoogleCalendar
import component.ApiResult
import component.architecture.UseCaseResult
import entity.ScheduledDateItem

class ExportCalendarSessionToGoogleCalendarResultMapper : (ApiResult<ScheduledDateItem.CalendarSession>) -> UseCaseResult {
    override fun invoke(it: ApiResult<ScheduledDateItem.CalendarSession>): UseCaseResult {
        return when(it) {
            is ApiResult.Success -> {
                ExportCalendarSessionToGoogleCalendar.Success(it.result)
            }
            is ApiResult.Error -> {
                // Falls back to the literal text Error when the API error carries no message.
                ExportCalendarSessionToGoogleCalendar.Unsuccessful(it.message ?: "Error")
            }
        }
    }
}
