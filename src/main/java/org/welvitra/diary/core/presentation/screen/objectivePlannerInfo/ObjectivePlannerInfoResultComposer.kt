/*
 * Turns use case results into new view state for the objective planner info screen.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import business.useCase.ObjectiveUseCase
import business.useCase.SchedulerUseCase
import component.architecture.UseCaseResult
import entity.Objective
import entity.support.Item
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ObjectivePlannerInfoResultComposer(
    viewState: ObjectivePlannerInfoViewState
) : BaseResultComposer<ObjectivePlannerInfoViewState>(viewState) {
    /**
     * The parent of the schedulers result is cast to Item<Objective>. Generic types are erased at
     * runtime, so this cast cannot be checked and the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateState(result: UseCaseResult, state: ObjectivePlannerInfoViewState): ObjectivePlannerInfoViewState {
       // Objective metadata results and scheduler results each produce a new state through their
       // own method on the state. Any other result is handed to the base composer.
       return when(result) {
           is ObjectiveUseCase.LoadMetadata.Success -> state.gotData(
               result.objective,
               result.timeSpent,
               result.sessionsCount,
               result.plannerItems,
               result.draftSessions,
               result.snapshots,
               result.snapshotCount,
               result.childrenTask,
               result.childrenTaskCount,
               result.mentions
           )

           is SchedulerUseCase.GetSchedulersAndAnticipatedMonthPlanOfParent.Success -> state.gotDateSchedulers(
               parent = result.parent as Item<Objective>,
               schedulers = result.schedulers,
               month = result.month,
               anticipatedItems = result.monthAnticipatedItems
           )

           else -> super.updateState(result, state)
       }
    }
}
