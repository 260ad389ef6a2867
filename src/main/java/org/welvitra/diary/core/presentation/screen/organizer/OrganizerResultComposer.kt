/*
 * Applies use-case results to the organizer view state, changing the state object it is given and
 * then returning that same object. Loaded content, content summaries and subtask schedulers are
 * stored through the state's got* methods. A delete start shows progress. A delete or trash
 * success hides progress and finishes the view. Any other result goes to the base composer
 * unchanged.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class OrganizerResultComposer(
        viewState: OrganizerViewState
) : BaseResultComposer<OrganizerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: OrganizerViewState): OrganizerViewState {
        return when (result) {
            is OrganizerUseCase.LoadContent.Success -> state.gotData(result.ui)
            is OrganizerUseCase.GetContentSummary.Success -> state.gotContentSummary(result.summary)
            is OrganizerUseCase.LoadSubtaskSchedulers.Success -> {
                // Schedulers loaded for a different organizer are ignored
                if (result.organizer == state.organizer) {
                    state.gotSubtaskSchedulers(result.subtaskSchedulers)
                } else {
                    state
                }
            }
            is EntityUseCase.Delete.Started -> {
                state.showProgress()
                // The state itself is returned, so the progress change takes effect by mutation
                // and not through the call's return value.
                state
            }
            is EntityUseCase.Delete.Success, is EntityUseCase.Delete.TrashSuccess ->{
                // Both a plain delete and a trash result close the screen the same way.
                state.hideProgress().finishView()
                state
            }
            else -> {
                // Result types not matched above, including any other organizer or entity results,
                // take the base composer's handling.
                super.updateState(result, state)
            }
        }
    }
}
