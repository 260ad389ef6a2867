/*
 * Turns the calendar sessions linked to an objective, directly or indirectly, within a date range
 * into snapshots. Only sessions that have ended and carry a date are kept.
 */
package operation.snapshot

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.Objective
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.objective.CalendarSessionSnapshot
import entity.support.objective.toSnapshot

import operation.scheduledDateItem.GetPersistedDirectAndIndirectCalendarSessionsOfObjective

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetCalendarSessionSnapshotsOfObjective(val objective: Item<Objective>, val repositories: Repositories): Operation {

    fun run(dateRange: DateRange): Single<List<CalendarSessionSnapshot>> {
        // The filter runs before conversion, so toSnapshot only sees ended sessions whose date is
        // non-null. Open sessions and sessions without a date are dropped, and an empty list comes
        // back as an empty list.
        return GetPersistedDirectAndIndirectCalendarSessionsOfObjective(objective, repositories).runUI(dateRange)
                .map { it.filter { it.completableState is CompletableItemState.Ended && it.date != null } } // only get sessions that happened (have date)
                .map { it.map { it.toSnapshot() } }
    }
}
