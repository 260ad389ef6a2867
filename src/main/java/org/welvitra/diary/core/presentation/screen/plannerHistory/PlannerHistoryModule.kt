/*
 * Builds the Kodein module for the planner history screen from a view controller id, a block
 * filter and an optional type list, binding the view state, coordinator and view controller as
 * singletons so each resolves once per container.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import component.BlockFilter
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import utils.NonEmptyList
import value.ScheduledItemType

data class PlannerHistoryModule (
  val viewControllerId: ViewControllerId,
  val block: BlockFilter,
  val types: NonEmptyList<ScheduledItemType>?
) {
  val module = DI.Module("PlannerHistory") {
    bind<PlannerHistoryViewState>() with singleton {
      // The starting filter and types come straight from the constructor, and types stays null
      // when none were given.
      PlannerHistoryViewState(block = block, types = types)
    }

    bind<PlannerHistoryCoordinator>() with singleton {
      // The result composer receives the same singleton view state bound above.
      PlannerHistoryCoordinator(
        instance(),
        PlannerHistoryEventComposer(instance(), directDI),
        PlannerHistoryResultComposer(instance())
      )
    }

    bind<PlannerHistoryViewController>() with singleton {
      // The controller is built with a null parent and resolves its own dependencies from this
      // container through directDI.
      PlannerHistoryViewController(viewControllerId, null, directDI)
    }
  }
}
