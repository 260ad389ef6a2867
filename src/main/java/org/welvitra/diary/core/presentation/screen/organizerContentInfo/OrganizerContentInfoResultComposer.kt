/*
 * Folds use case results into the screen's view state: loaded info replaces the data, an edit in
 * progress shows a spinner, and a finished edit hides it and posts a done notification; other
 * results go to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import presentation.support.InAppNotification

class OrganizerContentInfoResultComposer(viewState: OrganizerContentInfoViewState) : BaseResultComposer<OrganizerContentInfoViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: OrganizerContentInfoViewState): OrganizerContentInfoViewState {
        return when (result) {
            is OrganizerUseCase.GetOrganizerContentInfo.Success -> state.gotData(result.info)
            is OrganizerUseCase.EditContentOrganizers.Started -> {
                // Progress and notification changes mutate the state, which is then returned as
                // is.
                state.showProgress()
                state
            }
            is OrganizerUseCase.EditContentOrganizers.Success -> {
                state.hideProgress()
                state.showInAppNotification(InAppNotification.done())
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
