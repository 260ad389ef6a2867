/*
 * Maps use case results onto the panel state: a successful KPIs panel fetch stores its configs and
 * snapshots in the existing state, while any other result falls through to the base composer's
 * handling.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import business.useCase.DashboardUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class KPIsPanelResultComposer(viewState: KPIsPanelViewState): BaseResultComposer<KPIsPanelViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: KPIsPanelViewState): KPIsPanelViewState {
        return when (result) {
            is DashboardUseCase.GetKPIsPanel.Success -> {
                with(state) {
                    gotSnapshots(uiConfigs = result.uiConfigs, snapshots = result.snapshots)
                }
            }
            else -> super.updateState(result, state)
        }
    }

}
