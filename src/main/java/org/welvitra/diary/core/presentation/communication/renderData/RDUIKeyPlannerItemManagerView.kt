/*
 * Holds the filters of a planner item manager view, each one nullable, together with a JSON
 * string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIKeyPlannerItemManagerView(
    val organizer: RDUIOrganizerFilter?,
    val state: List<RDCompletableItemState>?,
    val range: RDDateRange?,
    val priority: List<RDPriority>?,
    val block: List<RDUIBlockFilter>?,
    val jsonString: String
)
