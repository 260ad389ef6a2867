/*
 * Builds the Kodein module for the quick-entry screen: it imports a recent-medias module for a
 * child view and binds the view state, coordinator and view controller as singletons within this
 * container.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.communication.forChild

data class QuickEntryModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val initialLimit: Int
) {
    /**
     * Derived once so the imported recent-medias module and QuickEntryViewState address the same
     * child view controller.
     */
    private val recentMediasViewId = viewControllerId.forChild("RecentMedias")

    val module = DI.Module("QuickEntry") {

        import(RecentMediasModule(recentMediasViewId, viewControllerId, false, false, initialLimit).module)

        bind<QuickEntryViewState>() with singleton { QuickEntryViewState(recentMediasViewId) }
        bind<QuickEntryCoordinator>() with singleton {
            // Every instance() for the view state here resolves the one singleton, so the
            // coordinator and both composers share it.
            QuickEntryCoordinator(
                recentMedias = instance(),
                viewState = instance(),
                eventComposer = QuickEntryEventComposer(
                    viewState = instance(),
                    repositories = instance(),
                    provider = instance(),
                    permissionHelper = instance()
                ),
                resultComposer = QuickEntryResultComposer(instance())
            )
        }

        bind<QuickEntryViewController>() with singleton {
            val diContext = directDI
            // The controller receives this container's DirectDI along with its own id and the
            // parent id.
            QuickEntryViewController(viewControllerId, parentViewControllerId, diContext, instance())
        }
    }
}
