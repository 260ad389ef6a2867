/*
 * Returns the scheduled items that match the unknown-date query, narrowed to one scheduler when
 * one is given; a null scheduler goes straight into the query spec.
 */
package operation.scheduledItem

import data.repository.QuerySpec
import entity.ScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetUnknownDateScheduledItems(val repositories: Repositories, val scheduler: String? = null) : Operation {
    suspend fun run(): List<ScheduledItem> {
        return repositories.scheduledItems.query(QuerySpec.unknownDateScheduledItems(scheduler))
    }
}
