package operation.sync

import component.externalCalendar.ExternalCalendarItem
import entity.Person

/**
 * Resolved participant entities for a single event (concurrent with siblings).
 */
internal class SyncExternalCalendarItemsToSchedulerProcessSingleParticipantsDeferred(
    private val externalItem: ExternalCalendarItem,
    private val sync: SyncExternalCalendarItemsToScheduler,
) {
    /**
     * Resolves participants through the shared sync repositories; runs alongside the calendar-data
     * lookup for the same item.
     */
    suspend operator fun invoke(): List<Person> = externalItem.getParticipants(
        sync.repositories
    )
}
