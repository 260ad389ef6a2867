/*
 * Builds the DI bindings for one DaysOfTheme screen from its ids, its date range and an optional
 * theme.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import org.welvitra.diary.core.component.DateRange
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class DaysOfThemeModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val range: DateRange,
        val theme: String?
) {
    val module = DI.Module(name = "DaysOfTheme") {
        // Bound as a singleton, so the coordinator and both composers get this one state object
        // through instance().
        bind<DaysOfThemeViewState>() with singleton {
            DaysOfThemeViewState(
                    theme = theme,
                    range = range
            )
        }
        // The event composer is given directDI so that use cases can resolve repositories when
        // events arrive.
        bind<DaysOfThemeCoordinator>() with singleton {
            DaysOfThemeCoordinator(
                    viewState = instance(),
                    eventComposer = DaysOfThemeEventComposer(instance(), directDI),
                    resultComposer = DaysOfThemeResultComposer(instance())
            )
        }
        // Takes the parent id, which may be null, along with directDI.
        bind<DaysOfThemeViewController>() with singleton {
            DaysOfThemeViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
