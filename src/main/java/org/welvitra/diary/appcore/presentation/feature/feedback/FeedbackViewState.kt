/*
 * Holds the mutable state of the feedback screen: the mode it runs in, the panel it shows, and
 * one-shot flags the view reacts to. Each update method changes fields in place and returns the
 * same instance, which lets the result composer return it directly. reset clears the one-shot
 * flags, and finishView hides any panel.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.ViewState

/**
 * showingUpdated marks that showing changed. openPlayStore and feedbackSent are one-shot signals
 * that reset clears.
 */
class FeedbackViewState (var mode: Mode = Mode.Feedback,
						 var showing: Showing = Showing.Nothing,
						 var showingUpdated: Boolean = false,
						 var openPlayStore: Boolean = false,
                         var feedbackSent: Boolean = false): ViewState() {
    sealed class Mode {
        object RatingRequest : Mode()
        object Feedback : Mode()
    }

    /**
     * mode and showing survive this call; only the three flags go back to false.
     */
    override fun reset() {
		super.reset()
		showingUpdated = false
		openPlayStore = false
        feedbackSent = false
    }

	/**
	 * Clears showing before the base finish runs, so no panel stays set.
	 */
	override fun finishView(): ViewState {
        showing = Showing.Nothing
        return super.finishView()
    }

	fun openPlayStore(): FeedbackViewState {
		openPlayStore = true
		return this
	}

	fun showStoreReviewRequest(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.StoreReviewRequest
		return this
	}

	fun showRatingRequest(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.RatingRequest
		return this
	}

	fun showQuickFeedbackForBadReview(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.QuickFeedback
		return this
	}

	fun showQuickFeedback(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.SendFeedback
		return this
	}

	/**
	 * Applied for ToSetShowing results, where the event picks the panel directly.
	 */
	fun updateShowing(showing: Showing): FeedbackViewState {
		showingUpdated = true
		this.showing = showing
		return this
	}

	fun updateMode(mode: Mode): FeedbackViewState {
		this.mode = mode
		return this
	}

	fun feedbackSent(): FeedbackViewState {
		feedbackSent = true
		return this
	}

	fun onSendingFeedback(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.SendingQuickFeedbackProgress
		return this
	}

	fun quickFeedbackSent(): FeedbackViewState {
		showingUpdated = true
		showing = Showing.SendingQuickFeedbackProgressDone
		return this
	}
}
