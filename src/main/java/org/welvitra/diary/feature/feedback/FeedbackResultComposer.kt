/*
 * Folds each result into the feedback view state by calling the matching mutator. Any result not
 * handled here is passed to BaseResultComposer.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.FeedbackUseCase

class FeedbackResultComposer(viewState: FeedbackViewState): BaseResultComposer<FeedbackViewState>(viewState) {
    override fun updateState(result: Result, state: FeedbackViewState): FeedbackViewState {
        // Results that carry data (ToSetMode, ToSetShowing) are matched by type with is, while the
        // singleton results are matched with ==.
        return when {
            result is ToSetMode -> state.withMode(result.mode)
            result is ToSetShowing -> state.withShowing(result.showing)
            result == ToShowStoreReviewRequest -> state.showStoreReviewRequest()
            result == ToShowRatingRequest -> state.showRatingRequest()
            result == ToOpenPlayStore -> state.openPlayStore()
            result == ToRequestForFeedback -> state.showQuickFeedbackForBadReview()
            // Only SendFeedback.Success sets feedbackSent; every other SendFeedback outcome falls
            // through to the base class.
            result == FeedbackUseCase.SendFeedback.Success -> state.feedbackSent()
            else -> super.updateState(result, state)
        }
    }
}
