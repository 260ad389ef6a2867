/*
 * Builds the recent-media screen's view controller with its state and coordinator resolved from a
 * Kodein DirectDI container. The toMap override turns that state into a map. newInstance creates a
 * RecentMediasModule from the info's id and parent, and passes its module together with the given
 * injector to extend. It then resolves the controller with instance() from the result.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class RecentMediasViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId,
    injector: DirectDI
) : BaseKodeinViewController<RecentMediasViewState, RecentMediasCoordinator, RecentMediasEvent>(
    injector.instance<RecentMediasViewState>(),
    injector.instance<RecentMediasCoordinator>(),
    injector,
    parentViewControllerId = parentViewControllerId
) {
    /**
     * The state is first converted with toRD(), so the map holds whatever that representation's
     * own toMap produces, not the state's fields directly.
     */
    override fun RecentMediasViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): RecentMediasViewController {
            val holder = info.id
            // The info.parent!! argument throws a NullPointerException when the info has no
            // parent, so only child controllers can be created this way.
            return RecentMediasModule(
                    holder,
                    info.parent!!,
                    false,
                    true,
                    null
                ).module.extend(injector).run {
                instance()
            }
        }

    }
}
