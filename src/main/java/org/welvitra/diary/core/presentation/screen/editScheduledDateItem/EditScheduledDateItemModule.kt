/*
 * Builds a Kodein DI module for one edit screen. A view state, a coordinator and a view controller
 * are each bound as singletons, so every resolution within the container shares one instance. The
 * coordinator takes that view state, its own composers and container-provided dependencies. The
 * view controller gets the direct injector.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.editScheduledDateItem.EditCalendarSessionConfigs

data class EditScheduledDateItemModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EditCalendarSessionConfigs
) {
    init {
        // Construction fails with IllegalArgumentException when the id has no differentiator, so
        // no module exists without one.
        require(viewControllerId.differentiator != null)
    }

    /**
     * Built once per instance. Because it is declared in the class body, it is excluded from the
     * data class equality.
     */
    val module = DI.Module("EditScheduledDateItem") {
        bind<EditScheduledDateItemViewState>() with singleton { EditScheduledDateItemViewState() }
        bind<EditScheduledDateItemCoordinator>() with singleton {
            // Each parameterless instance() is resolved by type from the container, so viewState
            // gets the singleton bound above. The composers are created here, once with the
            // coordinator.
            EditScheduledDateItemCoordinator(
                viewControllerId = viewControllerId,
                configs = configs,
                repositories = instance(),
                userCoordinator = instance(),
                viewState = instance(),
                eventComposer = EditScheduledDateItemEventComposer(
                    instance(),
                    injector = directDI,
                ),
                resultComposer = EditScheduledDateItemResultComposer(
                    instance(),
                )
            )
        }
        bind<EditScheduledDateItemViewController>() with singleton {
            EditScheduledDateItemViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI,
            )
        }
    }
}
