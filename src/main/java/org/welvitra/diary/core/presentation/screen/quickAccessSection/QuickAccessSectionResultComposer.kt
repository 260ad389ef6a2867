/*
 * Turns use-case results into quick-access section view state: a successful GetQuickAccessSection
 * result loads its four lists into the current state, and any other result goes to the base
 * composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class QuickAccessSectionResultComposer(viewState: QuickAccessSectionViewState): BaseResultComposer<QuickAccessSectionViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: QuickAccessSectionViewState): QuickAccessSectionViewState {
        return when (result) {
            is OrganizerUseCase.GetQuickAccessSection.Success -> {
                // gotData changes and returns the same state object, and it marks the content for
                // rendering once all four lists are set.
                state.gotData(result.pinnedItems, result.attachments, result.notes, result.files)
            }
            else -> super.updateState(result, state)
        }
    }
}
