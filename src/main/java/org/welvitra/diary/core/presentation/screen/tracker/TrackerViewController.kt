/*
 * Builds the tracker screen's controller by handing a TrackerViewState and a TrackerCoordinator,
 * both taken from the DI injector, to BaseKodeinViewController. The companion turns a
 * ViewControllerInfo into a controller through a TrackerModule built for that tracker.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.StatisticsRangeSerializable
import utils.extend

class TrackerViewController(
        children: MutableMap<ViewControllerId, ViewController<*, *>>,
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<TrackerViewState, TrackerCoordinator, TrackerEvent>(
        injector.instance<TrackerViewState>(), injector.instance<TrackerCoordinator>(), injector, children, parentViewControllerId) {

    companion object {
        /**
         * The tracker string is passed both as the "id" parameter and as the third constructor
         * argument.
         */
        fun viewInfo(tracker: String) = ViewControllerInfo("Tracker", mapOf("id" to tracker), tracker)

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): TrackerViewController {
            val id = info.id
            val tracker = info.getStringParams("id")
            // If getSerializable gives null, the safe call leaves range null, and TrackerModule
            // receives that null.
            val range  = info.getSerializable("range", StatisticsRangeSerializable.serializer())?.toStatisticsRange()
            // The module is layered over the parent injector, and the controller type is inferred
            // from the return type.
            return TrackerModule(id, tracker, range).module.extend(injector).instance()
        }
    }

    override fun TrackerViewState.toMap(): Map<String, Any?> {
        // The state is converted through toRD() before mapping.
        return toRD().toMap()
    }
}
