/*
 * Carries the progress cards screen flags and an optional error as plain render data.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDProgressCardsScreenState(
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
