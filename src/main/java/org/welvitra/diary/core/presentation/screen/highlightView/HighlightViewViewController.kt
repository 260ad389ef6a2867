/*
 * Hosts the highlight screen on the base controller, which receives two dependencies resolved from
 * the injector by type and drives HighlightViewViewState with HighlightViewEvent.
 */
package org.welvitra.diary.core.presentation.screen.highlightView

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class HighlightViewViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) : BaseKodeinViewController<HighlightViewViewState, HighlightViewCoordinator, HighlightViewEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentViewControllerId = parentViewId) {

    /**
     * Goes through toRD, so the map reflects the render-data snapshot, base flags included, rather
     * than the raw state fields.
     */
    override fun HighlightViewViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): HighlightViewViewController {
            val id = info.id
            // Extends the caller's injector with a module built for this id and info, then
            // resolves the controller from that combined container.
            return HighlightViewModule(id, info).module.extend(injector).instance()
        }
    }
}
