/*
 * Immutable render snapshot of the mood-setting screen: the chosen mood, current and suggested
 * feels, the search key, and flags marking which parts changed.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Only mood and error can be null; both lists are always present.
 */
data class RDSetMoodState(
    val mood: RDMood?,
    val feels: List<RDEntity>,
    val feelsUpdated: Boolean,
    val suggestFeels: List<RDEntity>,
    val suggestFeelsUpdated: Boolean,
    val moodUpdated: Boolean,
    val searchKey: String,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
