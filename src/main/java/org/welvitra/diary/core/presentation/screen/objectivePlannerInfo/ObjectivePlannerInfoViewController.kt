/*
 * Creates the controller for an objective's planner info screen and converts its view state into a
 * map. The companion's newInstance reads the parent objective, a detailed flag and an optional
 * month from the ViewControllerInfo. It passes them to ObjectivePlannerInfoModule and resolves the
 * controller from that module's container. The base class receives two injected instances plus the
 * injector and parent id.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.Objective
import entity.support.Item
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.DateTimeMonthSerializable
import utils.extend

class ObjectivePlannerInfoViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<ObjectivePlannerInfoViewState, ObjectivePlannerInfoCoordinator, ObjectivePlannerInfoEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewControllerId) {

    /**
     * Mapping goes through the state's toRD() result, so its keys come from that object rather
     * than from the state's own fields.
     */
    override fun ObjectivePlannerInfoViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ObjectivePlannerInfoViewController {
            val id = info.id
            val parentViewControllerId = info.parent
            //checked: not null
            val parent = info.getItemSerializable("parent")!!.toItem<Objective>()
            val detailed = info.getBoolean("detailed")
            // The month is optional: when absent it stays null and is passed to the module that
            // way.
            val month = info.getSerializable("month", DateTimeMonthSerializable.serializer())?.toDateTimeMonth()

            // The controller is not constructed here; the module's bindings are combined with the
            // injector and the controller instance is resolved from the result.
            return ObjectivePlannerInfoModule(id, parentViewControllerId, parent, detailed, month).module.extend(injector).instance()
        }
    }
}
