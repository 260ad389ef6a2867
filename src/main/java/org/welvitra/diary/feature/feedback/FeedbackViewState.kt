/*
 * Mutable state of the feedback screen: its mode, what is showing, and one-shot flags. Each
 * mutator changes this instance and returns it, which lets the result composer return it directly.
 * The methods that change showing also set showingUpdated.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.ViewState

/**
 * Defaults start in Feedback mode with Showing.Nothing and every flag false.
 */
class FeedbackViewState(
        var mode: Mode = Mode.Feedback,
        var showing: Showing = Showing.Nothing,
        var showingUpdated: Boolean = false,
        var openPlayStore: Boolean = false,
        var feedbackSent: Boolean = false
): ViewState() {
    sealed class Mode {
        object RatingRequest : Mode()
        object Feedback : Mode()
    }

    /**
     * Calls the base reset first, then clears the one-shot flags. Mode and showing keep their
     * values, so the next update only has to raise the flags again.
     */
    override fun reset() {
        super.reset()
        showingUpdated = false
        openPlayStore = false
        feedbackSent = false
    }

    /**
     * Sets showing to Nothing before delegating, so a finished screen reports nothing shown.
     * showingUpdated is left untouched here.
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
     * Used for ToSetShowing: it accepts any Showing value and marks it updated, just like the
     * fixed show methods.
     */
    fun withShowing(showing: Showing): FeedbackViewState {
        showingUpdated = true
        this.showing = showing
        return this
    }

    fun withMode(mode: Mode): FeedbackViewState {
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
