/*
 * Gathers a scheduler's upcoming items for a date range as UI items. zip combines two Singles. The
 * first resolves calendar sessions with no known date, and only for calendar-session schedulers.
 * The second loads the range's dated items, then filters, sorts and converts them. The result is
 * built only after both Singles succeed.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import entity.DateScheduler
import entity.ScheduledDateItem
import entity.support.CompletableItemState
import entity.support.ui.toUIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.UpcomingScheduledDateItems

import operation.scheduledDateItem.GetUnknownDateCalendarSessions

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetUpcomingCalendarSessions(
    val scheduler: DateScheduler,
    val range: DateRange,
    val repositories: Repositories,
    val preferences: Preferences
) : Operation {
    fun run(): Single<UpcomingScheduledDateItems> {
        // Any other kind of scheduler has no undated sessions, so an immediately completed
        // empty-list Single keeps the zip inputs uniform.
        val unknownDateSessionsSingle =
            if (scheduler is DateScheduler.CalendarSession) {
                GetUnknownDateCalendarSessions(
                    repositories = repositories,
                    scheduler.id
                ).run().flatMap {
                    // Each raw session becomes its own UI-conversion Single, and flatMapSingleEach
                    // gathers their results into a single list.
                    it.flatMapSingleEach { session ->
                        session.toUIScheduledDateItemCalendarSession(repositories, false)
                    }
                }
            } else singleOf(emptyList())

        // If either Single fails, zip fails as well, so no partial UpcomingScheduledDateItems is
        // ever emitted.
        return zip(
            unknownDateSessionsSingle,
            GetScheduledDateItemsOfRange(
                range = range,
                repositories = repositories
            ).runForScheduler(scheduler.id).flatMap { oneSingleMap ->
                // Calendar sessions are kept only while on due; other items are always kept
                val scheduledDateItems = oneSingleMap.values.flatten().filter {
                    // The map's keys are dropped and all of its value lists are merged into one
                    // flat list before this filter runs.
                    it !is ScheduledDateItem.CalendarSession || it.completableState is CompletableItemState.OnDue
                }.sortedBy {
                    // An item with no date is ranked by a default-constructed DateTimeDate in its
                    // place.
                    it.date ?: DateTimeDate ()
                }
                // Conversion runs only after filtering and sorting, so dropped sessions are never
                // turned into UI items.
                scheduledDateItems.flatMapSingleEach {  scheduledDateItem ->
                    scheduledDateItem.toUIScheduledDateItem(repositories, false)
                }
            }
        ) { unknownDateItems, items ->
            UpcomingScheduledDateItems(range, unknownDateItems, items)
        }
    }
}
