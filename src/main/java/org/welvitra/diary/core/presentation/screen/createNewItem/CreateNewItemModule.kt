/*
 * Builds the dependency module for one create-new-item screen, binding its view state, coordinator
 * and view controller as singletons built from the same configs. The result composer gets the view
 * state bound here, so results it applies reach the state this container holds.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.createNewItem.CreateNewItemConfigs

data class CreateNewItemModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: CreateNewItemConfigs
) {
    /**
     * Singleton bindings give one instance per container built with this module, so each screen
     * gets its own set.
     */
    private val module = DI.Module("CreateNewItem"){
         bind<CreateNewItemViewState>() with singleton { CreateNewItemViewState(configs) }
         bind<CreateNewItemCoordinator>() with singleton {
            // The untyped instance() calls resolve by the constructor parameter types at each
            // position.
            CreateNewItemCoordinator(configs, instance(), instance(), CreateNewItemEventComposer(instance(), directDI), CreateNewItemResultComposer(instance()))
         }
        bind<CreateNewItemViewController>() with singleton {
            CreateNewItemViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
    fun getModule(): DI.Module = module
}
