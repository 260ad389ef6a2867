/*
 * Builds the dependency-injection bindings for one simple entity-editing screen. The view state is
 * bound as a singleton, so the coordinator, its event and result composers and the view controller
 * all resolve the same instance within one container.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs

data class EditEntitySimpleModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val configs: EditEntitySimpleConfigs) {

    val module = DI.Module("EditEntitySimple") {
        bind<EditEntitySimpleViewState>() with singleton { EditEntitySimpleViewState(configs) }
        // The two bare instance() arguments are resolved by type from the container this module is
        // added to, and directDI hands the coordinator that same container.
        bind<EditEntitySimpleCoordinator>() with singleton { EditEntitySimpleCoordinator(viewControllerId, directDI, configs, instance(), instance(), EditEntitySimpleEventComposer(instance<EditEntitySimpleViewState>(), directDI),
                EditEntitySimpleResultComposer(instance<EditEntitySimpleViewState>())) }
        bind<EditEntitySimpleViewController>() with singleton { EditEntitySimpleViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
