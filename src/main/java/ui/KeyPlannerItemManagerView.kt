/*
 * Bundles optional filter criteria for a planner item list: organizer, states, date range,
 * priorities and blocks, each defaulting to null.
 */
package ui

import business.data.search.OrganizerFilter
import component.BlockFilter
import entity.support.CompletableItemState
import entity.support.Priority
import org.welvitra.diary.core.component.DateRange
import utils.NonEmptyList

data class KeyPlannerItemManagerView(
    val organizer: OrganizerFilter? = null,
    val state: NonEmptyList<CompletableItemState>? = null,
    val range: DateRange? = null,
    val priority: NonEmptyList<Priority>? = null,
    val block: NonEmptyList<BlockFilter>? = null,
) {
    /**
     * A non-null but empty state, priority or block list makes construction throw
     * IllegalArgumentException through require; null lists skip the check.
     */
    init {
        state?.let { require(it.isNotEmpty()) }
        priority?.let { require(it.isNotEmpty()) }
        block?.let { require(it.isNotEmpty()) }
    }
}
