/*
 * Immutable snapshot of the timeline view state that uses render-data types for nested timelines,
 * the reminder period and the error.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Only the first four fields have defaults, so the other nine must always be passed.
 */
data class RDTimelineState(
    val allowPickingMode: Boolean = false,
    val timelines: List<RDTimeline> = emptyList(),
    val renderContent: Boolean = false,
    val showEntries: Boolean = false,
    val selectedItems: List<String>,
    val pickingMode: Boolean,
    val switchMode: Boolean,
    val selectingUpdated: Boolean,
    val notifyReminderSetWithPeriod: RDPeriod?,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
