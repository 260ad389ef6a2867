/*
 * Builds a Kodein module that wires the cleanup screen: one shared view state, a coordinator
 * assembled from that state, both composers and photo storage, and a view controller tagged with
 * the given id.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class CleanupLocalFilesModule(val viewControllerId: ViewControllerId) {
    val module: org.kodein.di.DI.Module = org.kodein.di.DI.Module(
        name = "CleanupLocalFiles"
    ) {
        // As a singleton, this same view state object is handed to the coordinator and to both
        // composers wherever instance() asks for it.
        bind<CleanupLocalFilesViewState>() with singleton {
            CleanupLocalFilesViewState()
        }
        bind<CleanupLocalFilesCoordinator>() with singleton {
            // The composers are created inline rather than bound, so only this coordinator holds
            // them; repositories and photoLocalStorage have to be bound in another module loaded
            // into the same container.
            CleanupLocalFilesCoordinator(
                viewState = instance(),
                eventComposer = CleanupLocalFilesEventComposer(
                    injector = directDI,
                    viewState = instance(),
                    repositories = instance(),
                ),
                resultComposer = CleanupLocalFilesResultComposer(
                    instance(),
                ),
                photoLocalStorage = instance(),
            )
        }
        // The controller gets the container's directDI rather than concrete dependencies.
        bind<CleanupLocalFilesViewController>() with singleton {
            CleanupLocalFilesViewController(
                id = viewControllerId,
                injector = directDI,
            )
        }
    }
}
