/*
 * Resolves two things for one external calendar item at the same time in the caller's coroutine
 * scope: its participant Person entities, found through the sync's repositories, and its
 * OnExternalCalendarData for the scheduler's calendar. It returns both as a pair. The two lookups
 * are independent helper objects.
 */
package operation.sync

import component.externalCalendar.ExternalCalendarItem
import entity.Person
import entity.Scheduler
import entity.support.dateScheduler.OnExternalCalendarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SyncExternalCalendarItemsToSchedulerProcessSingle(
        private val externalItem: ExternalCalendarItem,
        private val sync: SyncExternalCalendarItemsToScheduler,
        private val scheduler: Scheduler.ExternalCalendar
    ) {

        suspend operator fun invoke(coroutineScope: CoroutineScope) : Pair<List<Person>, OnExternalCalendarData> {
            // Both async blocks start before either one is awaited, so the participant and
            // calendar-data lookups overlap.
            val participantsDeferred = coroutineScope.async {
                SyncExternalCalendarItemsToSchedulerProcessSingleParticipantsDeferred(
                    externalItem,
                    sync
                ).invoke()
            }
            val onExternalCalendarDataDeferred = coroutineScope.async {
                SyncExternalCalendarItemsToSchedulerProcessSingleOnExternalCalendarDataDeferred(
                    externalItem,
                    scheduler
                ).invoke()
            }
            // Awaiting participants first does not serialize the work, because both are already
            // running. An exception from either child is rethrown by its await.
            return Pair(participantsDeferred.await(), onExternalCalendarDataDeferred.await())
        }
}
