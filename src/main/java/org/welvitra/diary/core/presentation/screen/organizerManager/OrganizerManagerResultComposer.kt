/*
 * Turns use case results into the next organizer manager view state. The two LoadForManager
 * results copy the requested view, text search and limit into the state, and Success also carries
 * the loaded content. Every other result is handled by the base composer.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class OrganizerManagerResultComposer(viewState: OrganizerManagerViewState): BaseResultComposer<OrganizerManagerViewState>(viewState){
    override fun updateState(result: UseCaseResult, state: OrganizerManagerViewState): OrganizerManagerViewState {
        return when (result) {
            is OrganizerUseCase.LoadForManager.Started -> {
                // Inside with(result), view, textSearch and limit are read from the result, while
                // state stays the parameter passed in.
                with(result){
                    state.loadingStarted(view, textSearch, limit)
                }
            }
            is OrganizerUseCase.LoadForManager.Success -> {
                with(result){
                    state.gotData(content, view, textSearch, limit)
                }
            }
            else -> {
                // Results this screen does not handle fall through to the base composer.
                super.updateState(result, state)
            }
        }
    }
}
