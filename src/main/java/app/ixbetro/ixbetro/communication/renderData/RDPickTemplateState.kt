/*
 * Holds template-picking state as four boolean flags and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPickTemplateState(
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
