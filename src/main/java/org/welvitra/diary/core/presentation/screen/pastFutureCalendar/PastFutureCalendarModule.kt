/*
 * Builds the dependency module for one past/future calendar screen. It binds a view state, a
 * coordinator wired to event and result composers, and the view controller. All three are
 * singletons, so within one container they share a single state object.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import component.pastFutureCalendar.PastFutureCalendarConfigs
import org.welvitra.diary.core.component.DateTimeMonth
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class PastFutureCalendarModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val configs: PastFutureCalendarConfigs
) {

    /**
     * The module is built once for each PastFutureCalendarModule instance and captures its ids and
     * configs.
     */
    val module = DI.Module("PastFutureCalendar") {
        // The result composer and the controller resolve this same object by type. It starts with
        // the passed configs and a focus of DateTimeMonth().
        bind<PastFutureCalendarViewState>() with singleton {
            PastFutureCalendarViewState(
                    configs = configs,
                    focusedMonth = DateTimeMonth()
            )
        }
        // The coordinator gets the state both directly and through the result composer's
        // constructor, so they hold one instance.
        bind<PastFutureCalendarCoordinator>() with singleton {
            PastFutureCalendarCoordinator(
                    viewState = instance(),
                    eventComposer = PastFutureCalendarEventComposer(instance(), directDI),
                    resultComposer = PastFutureCalendarResultComposer(instance())
            )
        }
        bind<PastFutureCalendarViewController>() with singleton {
            // directDI is the container this module is part of, so the controller's own instance()
            // calls find the bindings above.
            PastFutureCalendarViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
