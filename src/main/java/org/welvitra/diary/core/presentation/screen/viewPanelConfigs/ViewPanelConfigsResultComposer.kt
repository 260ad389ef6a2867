/*
 * Maps use-case results onto the panel-configs view state.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ViewPanelConfigsResultComposer(
    viewState: ViewPanelConfigsViewState
): BaseResultComposer<ViewPanelConfigsViewState>(viewState) {
    /**
     * Only a successful GetUIPanelConfigs is handled here: its data and ui are stored on the
     * state, which then re-renders. Every other result falls back to the base composer.
     */
    override fun updateState(result: UseCaseResult, state: ViewPanelConfigsViewState): ViewPanelConfigsViewState {
        return when(result) {
            is OrganizerUseCase.GetUIPanelConfigs.Success -> {
                state.gotData(result.data, result.ui)
            }
            else -> super.updateState(result, state)
        }
    }
}
