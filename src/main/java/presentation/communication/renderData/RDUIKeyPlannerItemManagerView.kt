/*
 * Holds the filter choices of a key planner item manager view (organizer, states, date range,
 * priorities and blocks, each nullable) together with a JSON string.
 */
package presentation.communication.renderData

data class RDUIKeyPlannerItemManagerView(
    val organizer: RDUIOrganizerFilter?,
    val state: List<RDCompletableItemState>?,
    val range: RDDateRange?,
    val priority: List<RDPriority>?,
    val block: List<RDUIBlockFilter>?,
    val jsonString: String
)
