/*
 * Creates and hosts the tracking-record screen. The factory reads the record id from the launch
 * info, builds a per-screen module, combines it with the caller's injector and resolves the
 * controller. The controller then takes its state and coordinator from that container.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class TrackingRecordViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
) : BaseKodeinViewController<TrackingRecordViewState, TrackingRecordCoordinator, TrackingRecordEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId,
){
    /**
     * Converts the state with toRD() and flattens that result into a map.
     */
    override fun TrackingRecordViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): TrackingRecordViewController {
            val vcId = info.id
            val parent = info.parent
            // The key is the Kotlin name of the id property, which is "id".
            val trackingRecordId = info.getStringParams(TrackingRecordViewController::id.name)
            val module = TrackingRecordModule(vcId, parent, trackingRecordId)
            // The screen's bindings are combined with the given injector before anything is
            // resolved.
            val directDI = module.module.extend(injector).directDI
            // Returns the singleton controller, whose state and coordinator come from this
            // container.
            return directDI.instance()
        }
    }
}
