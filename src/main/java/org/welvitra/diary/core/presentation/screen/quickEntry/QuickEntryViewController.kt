/*
 * Builds the quick-entry screen controller from a DirectDI container, with a
 * RecentMediasViewController as its single child keyed by that child's id. It turns its view state
 * into a map by first converting it to render data.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.getIntFromMap
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class QuickEntryViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
    recentMediasViewController: RecentMediasViewController) :
    BaseKodeinViewController<QuickEntryViewState, QuickEntryCoordinator, QuickEntryEvent>(
        injector.instance<QuickEntryViewState>(),
        injector.instance<QuickEntryCoordinator>(),
        injector,
        hashMapOf(recentMediasViewController.id to recentMediasViewController),
        parentViewControllerId){

    /**
     * Goes through toRD first, so the map holds exactly the keys that RDQuickEntryState.toMap
     * writes.
     */
    override fun QuickEntryViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // The id always carries the name "QuickEntry" and a null second argument, so only the
        // parent differs between calls.
        fun info(parentViewControllerId: ViewControllerId?) = ViewControllerInfo(id = ViewControllerId("QuickEntry", null),
            parent = parentViewControllerId)
        fun newInstance(info: ViewControllerInfo, injector: DirectDI) : QuickEntryViewController {
            val id = info.id
            val parentId = info.parent
            // Reads "limit" from the info params and passes it, with id and parent, into
            // QuickEntryModule.
            val limit = info.params.getIntFromMap("limit")
            val module = QuickEntryModule(id, parentId, limit)
            // The module's bindings are layered onto the given injector, and the controller is
            // resolved from that combined container rather than constructed here.
            val di = module.module.extend(injector)
            return di.instance<QuickEntryViewController>()
        }
    }
}
