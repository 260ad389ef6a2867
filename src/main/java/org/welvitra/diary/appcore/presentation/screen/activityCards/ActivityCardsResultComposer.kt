/*
 * Folds use-case results into the activity cards view state, handling two activity-specific
 * outcomes and passing everything else to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.ActivityUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.entity.Activity

class ActivityCardsResultComposer(
        viewState: ActivityCardsViewState
): BaseResultComposer<ActivityCardsViewState>(viewState) {
    override fun updateState(result: Result, state: ActivityCardsViewState): ActivityCardsViewState {
        return when(result) {
            // Success of title-based creation marks the first-user guide as done. Any result not
            // matched here falls through to the base composer.
            ActivityUseCase.NewItemsWithTitles.Success -> state.doneGuideFirstUser()
            is DetailItemUseCase.QueryTemplateForAddingNewItem.Success ->
                state.startAddNewItemWithTemplates(result.detailItem as Activity, result.templates)
            else -> super.updateState(result, state)
        }
    }
}
