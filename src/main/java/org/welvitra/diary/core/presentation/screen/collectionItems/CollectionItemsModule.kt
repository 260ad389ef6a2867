/*
 * Builds a dependency module, named by the controller's string id, that wires one collection-items
 * screen for a note and archive flag. The view state, coordinator and controller are singletons in
 * it, so the controller and result composer share one view state.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class CollectionItemsModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val noteId: String,
    val forArchived: Boolean
) {
    val module = DI.Module(viewControllerId.asStringId) {
        bind<CollectionItemsViewState>() with singleton {
            CollectionItemsViewState(noteId, forArchived)
        }
        bind<CollectionItemsCoordinator>() with singleton {
            CollectionItemsCoordinator(
                noteId,
                instance(),
                CollectionItemsEventComposer(
                    instance(),
                    instance(),
                    instance()
                ),
                CollectionItemsResultComposer(
                    instance()
                )
            )
        }
        bind<CollectionItemsViewController>() with singleton {
            // Passing directDI lets the controller resolve its state and coordinator from this
            // same container.
            CollectionItemsViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
