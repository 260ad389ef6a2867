/*
 * Builds the Kodein module for the reschedule screen from the given ids and today flag. The view
 * state is one singleton per container, so the coordinator and both composers receive the same
 * state instance.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class RescheduleCalendarSessionsModule (
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val forToday: Boolean,
) {
    val module = DI.Module("RescheduleCalendarSessions") {
        bind<RescheduleCalendarSessionsViewState>() with singleton {
            RescheduleCalendarSessionsViewState(isForToday = forToday)
        }
        bind<RescheduleCalendarSessionsCoordinator>() with singleton {
            RescheduleCalendarSessionsCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = RescheduleCalendarSessionsEventComposer(viewState = instance(), injector = directDI),
                resultComposer = RescheduleCalendarSessionsResultComposer(viewState = instance()),
            )
        }
        bind<RescheduleCalendarSessionsViewController>() with singleton {
            RescheduleCalendarSessionsViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI,
            )
        }
    }
}
