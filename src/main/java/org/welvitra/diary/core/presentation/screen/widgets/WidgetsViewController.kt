/*
 * Builds the widgets screen controller, which takes its view state and coordinator from the
 * injector it is given and binds the "default" view during construction. Its state becomes a map
 * by converting it with toRD() first.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class WidgetsViewController constructor(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI) : BaseKodeinViewController<WidgetsViewState, WidgetsCoordinator, WidgetsEvent>(
        viewState = injector.instance(), coordinator = injector.instance(), injector = injector, parentViewControllerId = parentViewControllerId

) {


    init {
        bindView("default")
    }

    override fun WidgetsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): WidgetsViewController {
            val widgetsModule = WidgetsModule(info.id, info.parent)
            // A fresh module keyed by info.id and info.parent is combined with the caller's
            // injector through extend, and the controller is resolved from the result.
            return widgetsModule.module.extend(injector).instance()
        }
    }
}
