/*
 * Builds an equality query on the date scheduler repository that matches state_intValue 0 and a
 * type value, which is the scheduler type's intValue or null when no type is given.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DateScheduler
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.intValue

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

import utils.mapOfNotNull

class GetAutoSchedulingDateSchedulers(
    val repositories: Repositories,
    val type: DateSchedulerType? = null
) : Operation {
    fun run(): Single<List<DateScheduler>> {
        return repositories.dateSchedulers.queryDeprecated(
            OldQuerySpec(
                equalsTo = mapOfNotNull(
                    "state_intValue" to 0,
                    "type" to type?.intValue
                )
            )
        )
    }

    /**
     * The cast is unchecked because of generic erasure, so a wrong T is not caught here; it fails
     * only when an element is later used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : DateScheduler> runCast(): Single<List<T>> = run().map { it as List<T> }
}
