package operation.scheduler

import data.repository.QuerySpec

import entity.ScheduledItem

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetPersistedScheduledItemsOfRange(val scheduler: String, val range: DateRange, val repositories: Repositories) : Operation {
    suspend fun run(): List<ScheduledItem> = repositories.scheduledItems.query(QuerySpec.scheduledItemsOfRange(scheduler, range))

    /**
     * Throws if any persisted item in the range has a null date.
     */
    suspend fun runForDates() = run().map { it.date!! }

}
