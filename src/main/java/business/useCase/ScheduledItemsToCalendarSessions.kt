/*
 * Converts a whole list of scheduled items into UI calendar sessions. It hands flatMapSingleEach a
 * ScheduledItemToCalendarSession built once with the use case, and the result is a Single of the
 * converted list.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

internal class ScheduledItemsToCalendarSessions(private val useCase: GetOfCalendarSessionParent):
        (List<ScheduledDateItem>) -> Single<List<UIScheduledDateItem.CalendarSession>> {

    override fun invoke(items: List<ScheduledDateItem>): Single<List<UIScheduledDateItem.CalendarSession>> {
        return items.flatMapSingleEach(ScheduledItemToCalendarSession(useCase))
    }
}
