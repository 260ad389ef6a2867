/*
 * Builds the planner screen's view controller through dependency injection and turns its state
 * into a map for rendering. The constructor takes the view state and coordinator from the injector
 * and indexes the given children by id. newInstance layers a planner module, made from the info's
 * id and parent, over the outer injector and resolves the controller from that scope.
 */
package org.welvitra.diary.core.presentation.screen.planner

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.toSerializable
import utils.extend
import utils.mapOfNotNull

/**
 * Children are keyed by id in a mutable map; if two children share an id, associateBy keeps only
 * the last one.
 */
class PlannerViewController(
        children: List<BaseKodeinViewController<*, *, *>>,
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<PlannerViewState, PlannerCoordinator, PlannerEvent>(
        injector.instance<PlannerViewState>(),
        injector.instance<PlannerCoordinator>(),
        injector,
        children.associateBy { it.id }.toMutableMap(),
        parentViewControllerId
) {

    // State is first turned into render data, then into a map, so the keys sent out are exactly
    // those written by RDPlannerState.toMap.
    override fun PlannerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The id is made from the month alone, so a container does not change it. Without a
         * container, the "container" entry is left out.
         */
        fun viewInfo(month: DateTimeMonth, container: Item<out Organizer>? = null) = ViewControllerInfo(
                "Planner",
                mapOfNotNull(
                        "container" to container?.toSerializable()?.stringify(),
                        "month" to month.toSerializable().stringify()
                ),
                month.formatForId()
        )
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): PlannerViewController {
            val module = PlannerModule(info.id, info.parent)
            // The controller is resolved from the extended scope rather than constructed directly,
            // so the module's bindings supply the constructor arguments.
            val localKodeinAware = module.module.extend(injector)
            return localKodeinAware.instance()
        }
    }
}
