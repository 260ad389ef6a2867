/*
 * Turns external calendar schedulers into their UI form, each conversion reading from the use
 * case's repositories.
 */
package business.useCase

import entity.Scheduler
import entity.support.ui.UIScheduler
import entity.support.ui.toUISchedulerExternalCalendar

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Converts all calendars concurrently and waits for every result.
suspend fun SchedulerUseCase.GetExternalCalendars.uiList(all: List<Scheduler.ExternalCalendar>): List<UIScheduler.ExternalCalendar> {
    // If any conversion fails, coroutineScope cancels the others and rethrows here.
    return coroutineScope {
        // Results keep the order of all, and an empty input gives an empty list.
        all.map {
            async { it.toUISchedulerExternalCalendar(repositories) }
        }.awaitAll()
    }
}
