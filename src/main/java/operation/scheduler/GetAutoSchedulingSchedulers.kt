/*
 * Looks up active schedulers in the repository, limited to the given types or covering all types
 * when types is null. runCast returns the same list typed as a chosen Scheduler subtype.
 */
package operation.scheduler

import data.repository.QuerySpec

import entity.Scheduler
import entity.support.dateScheduler.SchedulerType

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import utils.NonEmptyList

class GetAutoSchedulingSchedulers(val repositories: Repositories,
                                  /**
                                   * get all if types are not specified
                                   */
                                  val types: NonEmptyList<SchedulerType>? = null

) : Operation {

    suspend fun run(): List<Scheduler> {
        return repositories.schedulers.query(QuerySpec.activeSchedulersOfTypes(types))
    }

    /**
     * The cast is unchecked, so a wrong T fails only where an element is later used as T.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Scheduler> runCast() = run() as List<T>
}
