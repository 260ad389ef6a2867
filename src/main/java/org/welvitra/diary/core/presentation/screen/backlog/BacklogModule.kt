/*
 * Declares the dependency bindings for one backlog screen, set by its controller ids and an
 * optional starting filter.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import business.data.search.OrganizerFilter
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class BacklogModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val filter: OrganizerFilter? = null
) {
    val module = DI.Module("Backlog") {
        // The module's filter seeds the view state, and every later query reads it from there.
        bind<BacklogViewState>() with singleton { BacklogViewState(filter = filter) }
        // Singleton scope means the coordinator and both composers resolve the same
        // BacklogViewState instance, so the state they read and update is shared.
        bind<BacklogCoordinator>() with singleton {
            BacklogCoordinator(
                instance<BacklogViewState>(),
                BacklogEventComposer(instance(), directDI),
                BacklogResultComposer(instance()),
            )
        }
        bind<BacklogViewController>() with singleton { BacklogViewController(viewControllerId, parentViewControllerId, directDI) }
    }

}
