/*
 * Creates and serves the whiteboard snapshot screen. newInstance decodes the screen configs,
 * layers a screen module over the given injector and resolves the controller from it. The
 * controller then gets its view state and coordinator from that same module and exposes the state
 * to the view as a map.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.screen.whiteboardSnapshot.WhiteboardSnapshotConfigs

import utils.extend

/**
 * The two injector.instance() calls resolve the view state and the coordinator, so the injector
 * passed in must already hold the WhiteboardSnapshotModule bindings, as newInstance provides.
 */
class WhiteboardSnapshotViewController constructor(override val id: ViewControllerId, parentViewId: ViewControllerId?=null, injector: DirectDI): BaseKodeinViewController<WhiteboardSnapshotViewState, WhiteboardSnapshotCoordinator, WhiteboardSnapshotEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewId) {

    override fun WhiteboardSnapshotViewState.toMap(): Map<String, Any?> {
        // The state goes through toRD first, and that result is flattened into the map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): WhiteboardSnapshotViewController {
            // The configs arrive in info as a JSON string and are decoded with the
            // WhiteboardSnapshotConfigs serializer.
            val configs = JSON.parse(WhiteboardSnapshotConfigs.serializer(), info.getConfigs())
            // The module is named by info.id, so this screen gets its own singletons layered on
            // top of the given injector.
            val i = WhiteboardSnapshotModule(info.id, configs).module.extend(injector)
            return i.instance<WhiteboardSnapshotViewController>()
        }
    }
}
