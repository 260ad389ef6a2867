/*
 * Folds planning results into the view state by calling the matching mutator.
 */
package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class PlanningResultComposer(viewState: PlanningViewState): BaseResultComposer<PlanningViewState>(viewState) {

    /**
     * Each branch returns the same mutated state object, and any other result type is left to the
     * superclass.
     */
    override fun updateState(result: Result, state: PlanningViewState): PlanningViewState = when(result) {
        is GotContainer -> state.gotContainer(result.container)
        is QueryTodosDoneHasTodos -> state.queryTodosDoneHasTodos()
        is QueryTodosDoneEmpty -> state.queryTodosDoneEmpty()
        else -> super.updateState(result, state)
    }
}
