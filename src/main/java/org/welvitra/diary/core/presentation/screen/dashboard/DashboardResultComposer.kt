/*
 * Folds use case results into dashboard view states.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DashboardResultComposer(viewState: DashboardViewState) : BaseResultComposer<DashboardViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: DashboardViewState): DashboardViewState {
        // A successful panel load yields a new state from gotPanels. Every other result falls
        // through to the base composer's handling.
        when(result) {
            is EmbeddingUseCase.GetPanels.Success -> return state.gotPanels(result.panels)
            else -> return super.updateState(result, state)
        }
    }
}
