/*
 * Kodein module for one Planning screen: it binds the view state, coordinator and view controller
 * as singletons, and builds both composers inline around the same view state singleton.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Equality and hashing cover only viewId and parentViewId, because module is declared in the body.
 */
data class PlanningModule(
    val viewId: String,
    val parentViewId: String?
) {

    val module = DI.Module("Planning") {

        bind<PlanningViewState>() with singleton { PlanningViewState() }
        bind<PlanningCoordinator>() with singleton {
            PlanningCoordinator(
                instance(),
                instance(),
                PlanningEventComposer(instance(), directDI),
                PlanningResultComposer(instance())
            )
        }
        bind<PlanningViewController>() with singleton {
            PlanningViewController(
                listOf(),
                viewId,
                parentViewId,
                directDI
            )
        }
    }
}
