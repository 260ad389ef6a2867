/*
 * Converts one scheduled item into a UI calendar session. It builds the UI item with the use
 * case's repositories and then casts it with CalendarSessionCast, so the item must map to a
 * CalendarSession or the cast throws ClassCastException.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItem

internal class ScheduledItemToCalendarSession(private val useCase: GetOfCalendarSessionParent):
        (ScheduledDateItem) -> Single<UIScheduledDateItem.CalendarSession> {

    override fun invoke(scheduledDate: ScheduledDateItem): Single<UIScheduledDateItem.CalendarSession> {
        return scheduledDate.toUIScheduledDateItem(useCase.repositories, false).map(
                CalendarSessionCast)
    }

}
