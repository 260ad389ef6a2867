/*
 * Builds a Kodein module for one screen, binding its view state, coordinator and view controller
 * as singletons and passing the given view controller id to the controller.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class CreateNewTrackerModule(val viewControllerId: ViewControllerId, val newItemInfo: NewItemInfo?) {
    val module = DI.Module("CreateNewTracker") {

        bind<CreateNewTrackerViewState>() with singleton { CreateNewTrackerViewState() }
        bind<CreateNewTrackerCoordinator>() with singleton {
            // Each instance() here resolves the singleton view state bound above, so the
            // coordinator and both composers share one state object.
            CreateNewTrackerCoordinator(
                    instance(),
                    CreateNewTrackerEventComposer(instance(), directDI),
                    CreateNewTrackerResultComposer(instance()) )
        }
        bind<CreateNewTrackerViewController>() with singleton { CreateNewTrackerViewController(viewControllerId, null, directDI) }

    }
}
