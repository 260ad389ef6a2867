/*
 * Fetches an organizer's schedulers by running the QuerySpec.schedulersOfOrganizer query on the
 * schedulers repository and returning the queryCast result as a List<Scheduler>.
 */
package operation.scheduler

import data.repository.QuerySpec
import entity.Organizer
import entity.Scheduler
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetSchedulersOfOrganizer(val organizer: Item<out Organizer>, val repositories: Repositories): Operation {

    suspend fun run(): List<Scheduler> {
        return repositories.schedulers.queryCast(QuerySpec.schedulersOfOrganizer(organizer))
    }
}
