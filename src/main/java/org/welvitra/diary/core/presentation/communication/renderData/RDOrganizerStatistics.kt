/*
 * Render data pairing a valid UI organizer item with its record count.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOrganizerStatistics(
        val organizer: RDUIItem.Valid,
        val recordsCount: RDStatisticsValue.ItemCount
)
