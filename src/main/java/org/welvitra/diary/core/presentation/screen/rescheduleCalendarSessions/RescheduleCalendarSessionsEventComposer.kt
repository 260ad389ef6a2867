/*
 * Maps rescheduling screen events to use cases, holding the view state and DI injector for that
 * purpose.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class RescheduleCalendarSessionsEventComposer(
    val viewState: RescheduleCalendarSessionsViewState,
    val injector: DirectDI
): EventComposer<RescheduleCalendarSessionsEvent> {
    /**
     * Returns an empty list for every event, so handling an event starts no use case.
     */
    override fun toUseCase(event: RescheduleCalendarSessionsEvent): List<UseCase> {
        return listOf()
    }
}
