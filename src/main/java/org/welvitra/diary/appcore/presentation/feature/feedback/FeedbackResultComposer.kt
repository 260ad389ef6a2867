/*
 * Folds each result into the feedback view state by choosing the matching FeedbackViewState
 * update, and passes any unmatched result to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase

class FeedbackResultComposer(viewState: FeedbackViewState) : BaseResultComposer<FeedbackViewState>(viewState) {
	/**
	 * Branches are checked from the top down. Type checks cover results that carry a value, and
	 * equality checks cover singleton results. For example, ToSetMode(RatingRequest) changes only
	 * mode and leaves showing as it was.
	 */
	override fun updateState(result: Result, state: FeedbackViewState): FeedbackViewState = when {
		result is ToSetMode -> state.updateMode(result.mode)
		result is ToSetShowing -> state.updateShowing(result.showing)
		result == ToShowStoreReviewRequest -> state.showStoreReviewRequest()
		result == ToShowRatingRequest -> state.showRatingRequest()
		result == ToOpenPlayStore -> state.openPlayStore()
		result == ToRequestForFeedback -> state.showQuickFeedbackForBadReview()
        result == FeedbackUseCase.SendFeedback.Success -> state.feedbackSent()
        else -> super.updateState(result, state)
    }

}
