/*
 * Holds the intro screen's suggestion lists, its status flags and an optional error, as built by
 * IntroViewState.toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDIntroState(
    val activities: List<RDItemSuggestion>,
    val goals: List<RDItemSuggestion>,
    val projects: List<RDItemSuggestion>,
    val plans: List<RDItemSuggestion>,
    val challengeAccepted: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
