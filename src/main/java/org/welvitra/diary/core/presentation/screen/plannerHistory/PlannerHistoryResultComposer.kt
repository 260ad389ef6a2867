/*
 * Turns planner block-history use-case results into new view states. A started result and a
 * success result each map onto a state transition that carries the block converted with toCore,
 * the types and the limit, and a success also passes the history and whether more is available.
 * Any other result is left to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import business.useCase.PlannerUseCase
import component.toCore
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PlannerHistoryResultComposer(viewState: PlannerHistoryViewState)
  : BaseResultComposer<PlannerHistoryViewState>(viewState) {
  override fun updateState(result: UseCaseResult, state: PlannerHistoryViewState): PlannerHistoryViewState {
    return when (result) {
      is PlannerUseCase.LoadBlockHistory.Started -> state.started(result.block.toCore(), result.types, result.limit)
      is PlannerUseCase.LoadBlockHistory.Success -> state.gotResult(result.history, result.limit, result.hasMore, result.block.toCore(), result.types)
      else -> super.updateState(result, state)
    }
  }
}
