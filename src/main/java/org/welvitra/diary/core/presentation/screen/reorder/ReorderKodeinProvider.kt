/*
 * Builds a dependency container for one reorder view on top of a parent view-scope container. The
 * coordinator and its event composer share the single view state built from the list configs, and
 * the controller receives the container itself.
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

data class ReorderKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val configs: EntityListConfigs
) {
    val kodein: DirectDI = DI.direct {
        // Extending the parent lets the instance() calls below resolve bindings not declared here,
        // such as repositories.
        extend(viewsScopeInjector)

        bind<ReorderViewState>() with singleton {
            ReorderViewState(model = configs.modelInfo as EntityModel<Orderable>, querySpec = configs.querySpec)
        }
        bind<ReorderCoordinator>() with singleton {
            ReorderCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = ReorderEventComposer(
                    viewState = instance(),
                    repositories = instance()
                ),
                resultComposer = ReorderResultComposer(instance())
            )
        }
        bind<ReorderViewController>() with singleton {
            ReorderViewController(
                id = ViewControllerId("Reorder", viewId),
                injector = directDI
            )
        }
    }
}
