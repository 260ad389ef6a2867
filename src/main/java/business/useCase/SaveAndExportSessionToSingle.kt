/*
 * Maps the API result of saving and exporting a calendar session into one use case outcome. A
 * success is turned into a UI calendar session through the calendar's repositories and then into a
 * Success by SaveAndExportSuccessMapper. An error becomes an immediate Unsuccessful result.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.ApiResult
import component.architecture.SuccessResult

import entity.ScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

internal class SaveAndExportSessionToSingle(private val calendar: SaveAndExportSessionToGoogleCalendar) : (ApiResult<ScheduledDateItem.CalendarSession>) -> Single<SuccessResult> {
    override fun invoke(result: ApiResult<ScheduledDateItem.CalendarSession>): Single<SuccessResult> {
        // When the API error has no message, the literal text "Error" is used, so Unsuccessful
        // never receives a null message.
        val single: Single<SuccessResult> = when (result) {
            is ApiResult.Success -> {
                result.result.toUIScheduledDateItemCalendarSession(calendar.repositories, true).map(SaveAndExportSuccessMapper)
            }
            is ApiResult.Error -> singleOf(SaveAndExportSessionToGoogleCalendar.Unsuccessful(result.message ?: "Error"))
        }
        return single
    }

}
