/*
 * Applies planning results to the view state through its matching mutator, and hands any other
 * result to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.planning

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class PlanningResultComposer(viewState: PlanningViewState): BaseResultComposer<PlanningViewState>(viewState) {
    override fun updateState(result: Result, state: PlanningViewState): PlanningViewState {
        return when (result){
            is GotContainer -> state.gotContainer(result.container)
            // The object results are matched by equality rather than by a type check.
            QueryTodosDoneHasTodos -> state.queryTodosDoneHasTodos()
            QueryTodosDoneEmpty -> state.queryTodosDoneEmpty()
            else -> super.updateState(result, state)
        }
    }
}
