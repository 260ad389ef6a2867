/*
 * Builds the Kodein wiring for the reorder screen: a view state made from the entity list configs,
 * a coordinator that reads repositories and that state, and a controller that resolves both.
 * Lookups not bound here, such as repositories, come from the injector the module is extended
 * onto. Every binding is a singleton, so within one container all parts share one state.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import component.architecture.EntityListConfigs
import entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ReorderModule(
    val viewControllerId: ViewControllerId,
    val viewsScopeInjector: DirectDI,
    val configs: EntityListConfigs
) {
    val module = DI.Module("ReorderModule") {
        // One shared state instance is what the coordinator and the result composer both receive
        // through instance().
        bind<ReorderViewState>() with singleton {
            ReorderViewState(
                    model = configs.modelInfo as EntityModel<Orderable>,
                    querySpec = configs.querySpec
            )
        }
        bind<ReorderCoordinator>() with singleton {
            ReorderCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = ReorderEventComposer(instance(), instance()),
                    resultComposer = ReorderResultComposer(instance())
            )
        }
        // directDI is this module's own container, so the controller resolves the singletons
        // above, not new copies.
        bind<ReorderViewController>() with singleton {
            ReorderViewController(
                    id = viewControllerId,
                    injector = directDI
            )
        }
    }
}
