/*
 * Reduces drawer results into a new DrawerViewState. It handles the query success, the user-info
 * update and sent feedback, and passes every other result to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.drawer

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

class DrawerResultComposer(viewState: DrawerViewState): BaseResultComposer<DrawerViewState>(viewState) {
    override fun updateState(result: Result, state: DrawerViewState): DrawerViewState {
        // Query.Success arrives star-projected, so its model and items are cast unchecked before
        // state.show receives them.
        return when(result) {
            is DrawerEventComposer.Query.Success<*> -> state.show(result.model as EntityModel<out DetailItem>, result.items as List<DetailItem>)
            is ToUpdateInfo -> state.gotUserInfo(result.userInfo, result.entriesCount, result.darkMode, result.isPremiumUser)
            is FeedbackUseCase.SendFeedback.Success -> state.feedbackSent()
            else -> super.updateState(result, state)
        }
    }

}
