/*
 * Exposes one repository query as an operation: run builds the unknown-date calendar-session query
 * and returns the matching items as a Single.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * @return list of [ScheduledDateItem.CalendarSession] whose date is unknown
 */

class GetUnknownDateCalendarSessions(val repositories: Repositories, val scheduler: String? = null) : Operation {

    fun run(): Single<List<ScheduledDateItem.CalendarSession>> {
        // A null scheduler is passed unchanged to the query builder, which decides how it filters.
        return repositories.scheduledDateItems.queryCastOld(QueryBuilder.unknownDateCalendarSession(scheduler = scheduler))
    }
}
