/*
 * A KPIs panel view controller whose view state and coordinator are resolved from the injector it
 * receives, and which exposes its state as a map built from toRD().
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class KPIsPanelViewController(

        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI

): BaseKodeinViewController<KPIsPanelViewState, KPIsPanelCoordinator, KPIsPanelEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
) {
    override fun KPIsPanelViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // Builds a fresh module from the info, layers it onto the given injector with extend, then
        // resolves the controller from the combined container.
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): KPIsPanelViewController {
            val id = info.id
            val parent = info.parent
            // The embedding comes from the "id" string parameter, separate from info.id.
            val embedding = info.getStringParams("id")

            return KPIsPanelModule(viewControllerId = id, parentViewControllerId = parent, embedding = embedding).module.extend(injector).instance()

        }
    }
}
