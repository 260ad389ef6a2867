/*
 * Builds a Kodein module for one add-new-entity screen, binding its view state, coordinator and
 * view controller as singletons.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.addNewEntity.AddNewEntityConfig

data class AddNewEntityModule(val viewControllerId: ViewControllerId, val config: AddNewEntityConfig) {
    val module = DI.Module(name = "AddNewEntity") {
        // As a singleton, this is the same state object that the result composer below receives
        // and changes.
        bind<AddNewEntityViewState>() with singleton { AddNewEntityViewState(config) }
        bind<AddNewEntityCoordinator>() with singleton {
            AddNewEntityCoordinator(
                instance(),
                AddNewEntityEventComposer(instance(), directDI),
                AddNewEntityResultComposer(instance())
            )
        }
        bind<AddNewEntityViewController>() with singleton {
            // The controller gets no parent id, and directDI lets it resolve further bindings from
            // this module.
            AddNewEntityViewController(viewControllerId, null, directDI)
        }

    }
}
