/*
 * Builds a Kodein module for the widgets screen that binds its view state, coordinator and view
 * controller as singletons within UserScope. The coordinator, its composers and the controller all
 * resolve WidgetsViewState from this module, so they share one state instance per scope.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import component.di.UserScope
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class WidgetsModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?) {
    val module = DI.Module("Widgets") {

        bind<WidgetsViewState>() with scoped(UserScope).singleton {
            WidgetsViewState()
        }

        bind<WidgetsCoordinator>() with scoped(UserScope).singleton {
            // readOnlyMode is read from AppCoordinator.readOnly when this singleton is first
            // built, so later changes to that flag do not reach a coordinator that already exists
            // in the scope.
            WidgetsCoordinator(
                readOnlyMode = AppCoordinator.readOnly,
                viewState = instance(),
                eventComposer = WidgetsEventComposer(viewState = instance(), injector =  directDI),
                resultComposer = WidgetsResultComposer(viewState = instance())
            )
        }

        bind<WidgetsViewController>() with scoped(UserScope).singleton {
            WidgetsViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI
            )
        }

    }
}
