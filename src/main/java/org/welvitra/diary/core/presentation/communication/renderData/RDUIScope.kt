/*
 * Immutable render data for a scope: optional name, organizer filter, date range, plus sort
 * direction.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIScope(
    val name: String?,
    val filter: RDUIOrganizerFilter?,
    val range: RDDateRange?,
    val dateAscending: Boolean
)
