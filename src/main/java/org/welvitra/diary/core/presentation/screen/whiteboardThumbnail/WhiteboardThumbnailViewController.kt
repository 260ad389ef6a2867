/*
 * Hosts the whiteboard thumbnail screen on the Kodein-based view controller base, taking its view
 * state and coordinator from the injector it is given. newInstance is the entry point: it parses
 * the screen's JSON configs, builds the screen's DI module from them, layers that module over the
 * supplied injector and resolves the controller singleton from the result.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.screen.whiteboardThumbnail.WhiteboardThumbnailConfigs

import utils.extend

class WhiteboardThumbnailViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) : BaseKodeinViewController<WhiteboardThumbnailViewState, WhiteboardThumbnailCoordinator, WhiteboardThumbnailEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
) {

    override fun WhiteboardThumbnailViewState.toMap(): Map<String, Any?> {
        // The view state is converted to its toRD form before being flattened to a map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): WhiteboardThumbnailViewController {
            val configs = JSON.parse(WhiteboardThumbnailConfigs.serializer(), info.getConfigs())
            val module = WhiteboardThumbnailModule(info.id, configs).module
            return module.extend(injector).instance()
        }
    }

}
