package org.welvitra.diary.core.presentation.screen.planning

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.toSerializable
import utils.extend
import utils.mapOfNotNull
import presentation.communication.ViewControllerId

/**
 * Children are keyed by their id, so if two share an id only the later one is kept.
 */
class PlanningViewController(
        children: List<BaseKodeinViewController<*, *, *>>,
        val viewId: String,
        parentViewId: String?,
        injector: DirectDI)
    : BaseKodeinViewController<PlanningViewState, PlanningCoordinator, PlanningEvent>(
        injector.instance<PlanningViewState>(),
        injector.instance<PlanningCoordinator>(),
        injector,
        children.associateBy { it.id }.toMutableMap()) {
    override val id = ViewControllerId("Planning", viewId)

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): PlanningViewController {
            val viewId = info.viewId
            val parentViewId = info.parentViewId
            // The controller is built from a module made for this view's ids and extended onto the
            // given injector.
            return PlanningModule(viewId, parentViewId).module.extend(injector).instance()
        }
        fun viewInfo(month: DateTimeMonth, container: Item<out Organizer>? = null): ViewInfo {
            // Both values are stored as stringified serializables; without a container the key is
            // left out (ViewInfo params hold no nulls).
            return ViewInfo("Planning", mapOfNotNull("container" to container?.toSerializable()?.stringify(), "month" to month.toSerializable().stringify()))
        }
    }

    // State reaches the view only through its render-data form, so new state fields need adding to
    // toRD and its toMap.
    override fun PlanningViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
