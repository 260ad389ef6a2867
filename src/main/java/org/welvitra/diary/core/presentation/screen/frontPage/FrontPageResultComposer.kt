/*
 * Folds use case results into the front page view state. Each recognised result calls a method on
 * the current state and returns what that method gives back. Any other result goes to the base
 * composer's updateState.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class FrontPageResultComposer(viewState: FrontPageViewState) :
    BaseResultComposer<FrontPageViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: FrontPageViewState
    ): FrontPageViewState = when (result) {
        //feature
        is StartMultipleChoiceMode -> state.startPickingEntries()
        is StopMultipleChoiceMode -> state.stopPickingEntries()
        is QueryTodosSuccess -> state.notifyQueryTodosSuccess()
        is TodosEmpty -> state.notifyTodoEmpty()
        is ToUpdateSort -> state.updateSort(result.dateCreatedDescending)
        //common
        is UserUseCase.GetBulletinsItems.Success -> state.setBulletinItems(result.items)
        is EmbeddingUseCase.GetPanels.Success -> state.gotPanels(result.panels)
        else -> super.updateState(result, state)
    }
}
