/*
 * Builds a Kodein module that wires the edit-scheduled-item screen: a coordinator, fed by
 * repositories, the user coordinator and two composers, and a view controller handed the container
 * itself. Within one container, the coordinator and both composers share a single view-state
 * singleton.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.editScheduledItem.EditScheduledItemConfigs

data class EditScheduledItemModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EditScheduledItemConfigs
) {
    init {
        // Construction throws IllegalArgumentException when the id has no differentiator.
        require(viewControllerId.differentiator != null)
    }
    val module: DI.Module = DI.Module("EditScheduledItem") {
        bind<EditScheduledItemViewState>() with singleton { EditScheduledItemViewState() }
        // Repositories and UserCoordinator must be bound elsewhere in the same container; the
        // composers are built inline, only once the coordinator is first requested.
        bind<EditScheduledItemCoordinator>() with singleton { EditScheduledItemCoordinator(
                viewControllerId,
                configs,
                instance<Repositories>(),
                instance<UserCoordinator>(),
                instance<EditScheduledItemViewState>(),
                EditScheduledItemEventComposer(instance<EditScheduledItemViewState>(), directDI),
                EditScheduledItemResultComposer(instance<EditScheduledItemViewState>())
        ) }
        // Receives directDI rather than resolved instances, so it looks up its dependencies
        // itself.
        bind<EditScheduledItemViewController>() with singleton { EditScheduledItemViewController(
                viewControllerId,
                parentViewControllerId,
                directDI
        ) }
    }
}
