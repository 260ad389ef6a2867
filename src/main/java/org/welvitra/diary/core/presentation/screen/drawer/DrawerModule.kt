/*
 * Builds the Kodein module for one drawer screen, named by its view controller id. It imports the
 * dashboard bindings under a child id and marks them as embedded in the drawer. It also binds the
 * view state, coordinator and view controller as singletons.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild

data class DrawerModule(val viewControllerId: ViewControllerId) {
    /**
     * The dashboard module and the drawer view state both take this same child id, so they point
     * at one embedded dashboard.
     */
    private val dashboardViewId = viewControllerId.forChild("Dashboard")
    val  module = DI.Module(viewControllerId.asStringId) {
        importAll(DashboardModule(dashboardViewId, viewControllerId, EmbeddingParent.Drawer).module)
        bind<DrawerViewState>() with singleton {
            DrawerViewState(dashboardViewId)
        }
        bind<DrawerCoordinator>() with singleton {
            // The event and result composers are built here rather than injected, and the event
            // composer also gets directDI.
            DrawerCoordinator(
                instance(), instance(),  instance(),
                DrawerEventComposer(instance(), instance(), instance(), directDI),
                DrawerResultComposer(instance())
            )
        }
        bind<DrawerViewController>() with singleton {
            DrawerViewController(viewControllerId, instance(), directDI)
        }
    }
}
