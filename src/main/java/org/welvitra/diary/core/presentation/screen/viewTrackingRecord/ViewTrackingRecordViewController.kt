/*
 * Hosts the tracking-record screen. It pulls its view state and coordinator from the injector,
 * exposes the state as a map, and can be recreated from a ViewControllerInfo.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class ViewTrackingRecordViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI):
        BaseKodeinViewController<ViewTrackingRecordViewState, ViewTrackingRecordCoordinator, ViewTrackingRecordEvent>(
                injector.instance(),
                injector.instance(),
                injector,
                parentViewControllerId = parentViewControllerId
) {

    /**
     * The map comes from the result of toRD(), not directly from the state's own fields.
     */
    override fun ViewTrackingRecordViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The id is stored under the "id" parameter, which newInstance reads back with
         * getStringParams("id").
         */
        fun viewInfo(id: String): ViewControllerInfo = ViewControllerInfo(
                "ViewTrackingRecord",
                mapOf("id" to id),
                id
        )

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ViewTrackingRecordViewController {
            val scope = ViewTrackingRecordModule(
                    info.id,
                    info.parent,
                    info.getStringParams("id")
            )
            // Extending the given injector with a fresh module gives each call its own state,
            // coordinator and controller. Other dependencies still resolve from the parent
            // injector.
            val newInjector = scope.module.extend(injector)
            return newInjector.instance<ViewTrackingRecordViewController>()
        }
    }

}
