/*
 * Fetches the internal calendar-session date schedulers tied to one objective, using a prebuilt
 * QuerySpec on the date scheduler repository.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single

import data.repository.QuerySpec

import entity.DateScheduler
import entity.Objective
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDateSchedulersOfObjective(val objective: Item<Objective>, val repositories: Repositories):Operation {
    fun run(): Single<List<DateScheduler.CalendarSession.Internal>> {
        // The element type for queryCast is inferred from run's declared return type.
        return repositories.dateSchedulers.queryCast(QuerySpec.dateSchedulersOfObjective(objective))
    }

}
