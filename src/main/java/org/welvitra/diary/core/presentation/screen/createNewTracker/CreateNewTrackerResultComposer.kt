/*
 * Turns use-case results into new view states: loaded templates and a successful entity save each
 * produce an updated state, and every other result falls through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import business.useCase.TrackerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CreateNewTrackerResultComposer(viewState: CreateNewTrackerViewState): BaseResultComposer<CreateNewTrackerViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: CreateNewTrackerViewState): CreateNewTrackerViewState = when (result) {
        is TrackerUseCase.LoadTemplates.Success -> state.gotTemplates(result.templates)
        is EntityUseCase.Save.Success -> state.trackerCreated(result.ui.entityId)
        else -> super.updateState(result, state)
    }
}
