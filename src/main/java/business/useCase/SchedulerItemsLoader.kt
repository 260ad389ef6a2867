/*
 * Loads the scheduled items of one internal calendar-session scheduler within the use case's
 * focused month, and keeps only the anticipated ones.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DateScheduler
import entity.ScheduledDateItem

import operation.dateScheduler.GetScheduledDateItemsOfRange

internal class SchedulerItemsLoader(private val useCase: GetOfCalendarSessionParent): (DateScheduler.CalendarSession.Internal) -> Single<List<ScheduledDateItem>> {
    override fun invoke(scheduler: DateScheduler.CalendarSession.Internal): Single<List<ScheduledDateItem>> {
        // The loaded items come keyed by date, and AnticipatedItemsFilter merges them. For
        // example, {d1:[a*, b], d2:[c*]} becomes [a, c], where * marks an anticipated item.
        return GetScheduledDateItemsOfRange(
                useCase.focusedMonth.dateRange(),
                useCase.repositories
        ).runForScheduler(scheduler.id).map (AnticipatedItemsFilter)
    }

}
