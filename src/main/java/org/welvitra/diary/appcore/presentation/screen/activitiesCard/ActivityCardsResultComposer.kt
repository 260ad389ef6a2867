/*
 * Maps use case results onto the activity cards view state.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.ActivityUseCase

class ActivityCardsResultComposer(viewState: ActivityCardsViewState) : BaseResultComposer<ActivityCardsViewState>(viewState) {

    override fun updateState(result: Result, state : ActivityCardsViewState) : ActivityCardsViewState {
        return when (result) {
            // A successful NewItemsWithTitles marks the first-user guide as done, and every other
            // result falls back to the base handling.
            ActivityUseCase.NewItemsWithTitles.Success -> state.doneGuideFirstUser()
            else -> super.updateState(result, state)
        }
    }
}
