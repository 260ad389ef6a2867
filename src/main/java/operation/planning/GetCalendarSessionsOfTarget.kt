/*
 * Fetches the in-effect calendar sessions of one scheduling target and emits them as a single list
 * sorted with sortByOrder.
 */
package operation.planning

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import entity.ScheduledDateItem
import entity.support.dateScheduler.SchedulingTarget
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

class GetCalendarSessionsOfTarget(val target: SchedulingTarget, val repositories: Repositories): Operation {
    fun run(): Single<List<ScheduledDateItem.CalendarSession>> {
        // Sorting is applied to the loaded list after the query returns.
        return repositories.scheduledDateItems.queryCastOld(QueryBuilder.inEffectCalendarSessionsOfTarget(target))
                .map {
                    it.sortByOrder()
                }
    }
}
