/*
 * Turns use-case results into journal section view state. A successful journal section fetch
 * stores its trackers and templates. Every other result goes to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class JournalSectionResultComposer(
    viewState: JournalSectionViewState
): BaseResultComposer<JournalSectionViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: JournalSectionViewState
    ): JournalSectionViewState {
        return when (result) {
            is OrganizerUseCase.GetJournalSection.Success -> {
                // gotData mutates and returns the passed state itself rather than a copy.
                state.gotData(result.trackers, result.templates)
            }
            else -> super.updateState(result, state)
        }
    }
}
