/*
 * Loads calendar pins from the day-item repository, for one date or for a date range, and turns
 * them into UI pin items. Each method wraps the suspend query in a Reaktive Single through
 * singleFromCoroutine. It then converts the results one by one with toUIDayItemPin, which needs
 * the repositories, and flatMapMaybeEach combines them.
 */
package operation.calendarPin

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import entity.support.ui.toUIDayItemPin
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

class GetCalendarPins(val repositories: Repositories): org.welvitra.diary.core.operation.Operation {
    fun runForDate(date: DateTimeDate) =
            singleFromCoroutine { repositories.dayItems.queryCastOld(QueryBuilder.calendarPinsOfDate(date)) }
                    .flatMap {
                        // Only the single-date query is sorted by date before conversion; the
                        // range query keeps the repository's order.
                        it.sortedBy { it.date }.flatMapMaybeEach { it.toUIDayItemPin(repositories) }
                    }

    fun runForRange(range: DateRange) =
            singleFromCoroutine { repositories.dayItems.queryCastOld(QueryBuilder.calendarPinsOfRange(range)) }
            .flatMap { it.flatMapMaybeEach { it.toUIDayItemPin(repositories) } }
}
