/*
 * Builds the Kodein DI module for one entity-view screen. It binds the view state, coordinator and
 * view controller as singletons within the module, so the coordinator and controller resolve the
 * same state object.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import entity.Entity
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ViewEntityModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val entity: Item<out Entity>?
) {
    val module = DI.Module("ViewEntity") {
        bind<ViewEntityViewState>() with singleton { ViewEntityViewState(entity) }
        // The composers are built inline rather than bound. The result composer receives the view
        // state singleton, and the event composer also gets directDI for its own lookups.
        bind<ViewEntityCoordinator>() with singleton { ViewEntityCoordinator(
            instance(),
            ViewEntityEventComposer(instance(), directDI),
            ViewEntityResultComposer(instance())
        ) }
        bind<ViewEntityViewController>() with singleton { ViewEntityViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
