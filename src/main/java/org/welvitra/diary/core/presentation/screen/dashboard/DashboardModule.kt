/*
 * Builds a Kodein module for one dashboard screen, keyed by its view controller ids and embedding
 * parent. The view state, coordinator and view controller are bound as singletons within this
 * module.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.*
import presentation.communication.ViewControllerId

data class DashboardModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val parent: EmbeddingParent
) {
    val module = DI.Module(name = "Dashboard") {

        // Every untyped instance() below resolves to this one view state, so the coordinator and
        // both composers share it.
        bind<DashboardViewState>() with singleton {
            DashboardViewState(parent)
        }

        bind<DashboardCoordinator>() with singleton {
            // Repositories must be bound elsewhere in the container that imports this module.
            DashboardCoordinator(instance<Repositories>(), instance(),
                    DashboardEventComposer(instance(), directDI),
                    DashboardResultComposer(instance()))
        }

        bind<DashboardViewController>() with singleton { DashboardViewController(viewControllerId,  parentViewControllerId, directDI) }

    }
}
