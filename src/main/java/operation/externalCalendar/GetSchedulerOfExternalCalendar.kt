/*
 * Looks up the external-calendar schedulers for one stable external calendar id and returns at
 * most one of them, narrowed by integration id when one is given.
 */
package operation.externalCalendar

import entity.Scheduler
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.effectiveIntegrationId

class GetSchedulerOfExternalCalendar(
    val stableExternalCalendarId: String,
    val repositories: Repositories,
    val integrationId: String? = null,
) : Operation {
    suspend fun run(): Scheduler.ExternalCalendar? {
        val query = QueryBuilder.dateSchedulerOfExternalCalendar(stableExternalCalendarId)
        val schedulers: List<Scheduler.ExternalCalendar> = repositories.schedulers.queryCastOld(query)
        // With an integration id, the first scheduler whose effective integration id equals it is
        // returned, or null; without one, the first match, or null for an empty list.
        return if (integrationId != null) {
            schedulers.find { it.effectiveIntegrationId() == integrationId }
        } else {
            schedulers.firstOrNull()
        }
    }
}
