/*
 * Hosts the collection-items screen: it takes its view state and coordinator from the container
 * and exposes the state as a map. The companion factory builds the module from the launch info and
 * resolves the controller through it.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class CollectionItemsViewController (
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
):
    BaseKodeinViewController<CollectionItemsViewState, CollectionItemsCoordinator, CollectionItemsEvent>
        (
        injector.instance<CollectionItemsViewState>(),
        injector.instance<CollectionItemsCoordinator>(),
        injector,
        parentViewControllerId = parentViewControllerId
){
    override fun CollectionItemsViewState.toMap(): Map<String, Any?> {
        // The state is mapped through its toRD form, not field by field.
        return toRD().toMap()
    }

    companion object {
        /**
         * The note id comes from the "parent" string parameter and the flag from "archived"; the
         * parent controller id is always null here.
         */
        fun newInstance(injector: DirectDI, info: ViewControllerInfo): CollectionItemsViewController {

            val module = CollectionItemsModule(
                viewControllerId = info.id,
                parentViewControllerId = null,
                noteId = info.getStringParams("parent"),
                forArchived = info.getBoolean("archived")
            )

            // Extending the caller's injector adds the module's bindings before the controller
            // singleton is resolved.
            return module.module.extend(injector).instance()
        }
    }
}
