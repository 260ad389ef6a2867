/*
 * View controller for the quick-access section of one organizer. newInstance reads the organizer
 * from the given info, builds a QuickAccessSectionModule from the id and that item, and extends
 * the caller's injector with it. It then resolves the controller from that injector, which also
 * supplies the first two base-class arguments by type. State reaches the view as a plain map.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend
import entity.Entity
import entity.Organizer

class QuickAccessSectionViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI,
): BaseKodeinViewController<QuickAccessSectionViewState, QuickAccessSectionCoordinator, QuickAccessSectionEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewId
) {
    /**
     * The conversion goes from view state to RDQuickAccessSectionState and then to a string-keyed
     * map.
     */
    override fun QuickAccessSectionViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): QuickAccessSectionViewController {
            val id = info.id
            // The !! throws if the info has no serializable item under "entity".
            val item = info.getItemSerializable("entity")!!.toItem<Organizer>()
            return QuickAccessSectionModule(id, item).module.extend(injector).instance<QuickAccessSectionViewController>()
        }
    }
}
