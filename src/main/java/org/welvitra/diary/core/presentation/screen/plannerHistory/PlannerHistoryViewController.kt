/*
 * Defines the planner history view controller and the factory that rebuilds its inputs from
 * serialized view controller info. newInstance reads the filter and the optional type list, builds
 * a PlannerHistoryModule from them, extends the given injector with it, and resolves the
 * controller from that extended container, so the controller shares the singleton state and
 * coordinator built from those inputs.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.BlockFilterSerializable
import serializable.ScheduledItemTypeSerializable
import utils.NonEmptyList
import utils.extend

class PlannerHistoryViewController(
  override val id: ViewControllerId,
  parentViewId: ViewControllerId?,
  injector: DirectDI
)
  : BaseKodeinViewController<PlannerHistoryViewState, PlannerHistoryCoordinator, PlannerHistoryEvent>(
  injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewId
) {
  /**
   * The state is converted with toRD before being turned into a map.
   */
  override fun PlannerHistoryViewState.toMap(): Map<String, Any?> = toRD().toMap()

  companion object {
    fun newInstance(info: ViewControllerInfo, injector: DirectDI): PlannerHistoryViewController {
      val id = info.id
      // The filter entry is required, and a missing value throws at the non-null assertion.
      val filter = info.getSerializable("filter", BlockFilterSerializable.serializer())!!.toBlockFilter()
      val typesSerializables = info.getSerializable("type", ScheduledItemTypeSerializable.serializer().forList)
      val types = with(typesSerializables?.map { it.toScheduledItemType() }) {
        // A missing list and an empty list both become null, because NonEmptyList.of needs a first
        // element. For example, [A, B] becomes NonEmptyList.of(A, B).
        if (this == null || isEmpty())
          null
        else
          NonEmptyList.of(first(), *drop(1).toTypedArray())
      }

      val di = PlannerHistoryModule(viewControllerId = id, block = filter, types = types).module.extend(injector)
      // This resolves the module's singleton controller, constructed with this id and no parent.
      return di.instance()
    }
  }
}
