/*
 * Builds the Kodein module for one tracker edit screen, binding its view state, coordinator and
 * view controller as singletons keyed to the given controller ids and edit configs. The
 * coordinator and both composers receive the same view state instance, so updates made through any
 * of them are seen by the others.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import component.architecture.EditEntityConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditTrackerModule(val viewControllerId: ViewControllerId, val configs: EditEntityConfigs, val parentViewControllerId: ViewControllerId?) {

    val module = DI.Module(name = "EditTracker") {
        // The initial view state depends only on whether the configs mark the tracker as new.
        bind<EditTrackerViewState>() with singleton { EditTrackerViewState(configs.isNew) }
        bind<EditTrackerCoordinator>() with singleton {
            // Repositories and preferences are not bound here, so the container that imports this
            // module must provide them or resolving the coordinator fails.
            EditTrackerCoordinator(
                    id = viewControllerId,
                    configs = configs,
                    repositories = instance(),
                    preferences = instance(),
                    injector = directDI,
                    viewState = instance(),
                    eventComposer = EditTrackerEventComposer(viewState = instance(), injector = directDI),
                    resultComposer = EditTrackerResultComposer(viewState = instance())
            )
        }
        bind<EditTrackerViewController>() with singleton { EditTrackerViewController(id = viewControllerId, parentViewControllerId = parentViewControllerId, injector = directDI) }
    }
}
