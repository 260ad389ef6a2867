/*
 * Holds a plain snapshot of the remove-ads challenge screen: its challenge state plus rendering,
 * completion, progress-indicator and error flags.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDRemoveAdsChallengeState(
        val stateData: RDRemoveAdsChallengeStateData,
        val congratulation: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
